/*
 * Starts the gravitydown model inside an applet. It first registers resource search paths, then
 * builds the model with or without a parent frame and keeps its simulation and view. Reset,
 * initialize and stop are forwarded to the model.
 */
package users.br.ahmed.gravitydown_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class gravitydownApplet extends LauncherApplet {

	@Override
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/");
		ResourceLoader.addSearchPath("users/br/ahmed/");
	
		// Inside a Frame, the model gets the "drawingFrame" name and that frame; otherwise both
		// arguments are null.
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new gravitydown(
				"drawingFrame",(Frame)getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} 	
		else {
			_model = new gravitydown(
				null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();		
		}

			_simulation.initEmersion();
	}
	
	@Override                                           
	public void _reset() { _model._reset(); }
	
	@Override
	public void _initialize() { _model._initialize(); }
	
	@Override
	public void stop() { _model._onExit(); }
	
	static{
		// The translator tool loads only outside applet mode, and the export tool never loads.
		OSPRuntime.loadTranslatorTool =  (!OSPRuntime.appletMode);
		OSPRuntime.loadExportTool = false;
	}
}
