/*
 * Wires the gravitydown model to its view and its timing, and gives the view translated texts and
 * images. The constructor picks a translator by applet mode and links the model and this
 * simulation both ways. It then builds the view, sets 20 frames per second and the model's steps
 * per display, and resets once. setViewLocale pushes translated values onto named view elements
 * before the parent's own locale step. initEmersion adds an eMersion connection only when the
 * applet supplies an eMersionURL parameter.
 */
package users.br.ahmed.gravitydown_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class gravitydownSimulation extends Simulation{
	
	public gravitydownSimulation(
		gravitydown _model, 
		String _viewClassName, 
		Frame _parentFrame,
		URL _codebaseURL,
		boolean resetFirst
	) {
		if (OSPRuntime.appletMode)
			translatorUtil = new TranslatorUtil(); 
		else
			translatorUtil = new TranslatorUtilClass(this); 
		videoUtil = new VideoUtilClass(); 
		// The flag is true only when the system property osp_ejs equals "true". A read that
		// throws, such as a security exception in an applet, falls back to false.
		try{ setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs")) ); }
		catch(Exception exc){ setUnderEjs(false); }
		setCodebase(_codebaseURL);
		setModel(_model);
		// The model's _simulation and _view fields are set directly, next to setModel and setView,
		// so the model holds references to both.
		_model._simulation = this;
		setView( _model._view = new gravitydownView(this,_viewClassName,_parentFrame) );
    // In applet mode, the applet captures the "drawingFrame" window through captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset once and leave autoplay off. They differ only in whether autoplay is
		// switched off before or after that reset.
		if (resetFirst) {
			setAutoplay(false); reset();
		}
    else {
  		reset();
      setAutoplay(false);
    }
	}

	/**
	 * Returns a new list on each call with the single name "drawingFrame", the same window
	 * getMainWindow reports.
	 */
	public List<String> getWindowsList() {
		List<String> theList = new ArrayList<String>();
			theList.add("drawingFrame");
		return theList;
	}
	
	public String getMainWindow() { return "drawingFrame"; }
	
	protected void setViewLocale() {

		// Each translateString call takes a key and a quoted default. For example, the frame title
		// defaults to "Frame" and its size to "615,635", and each result is set as that element's
		// property.
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"615,635\""));
		getView().getElement("panel");
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","\"_data/reset.gif\"")).setProperty("size",translateString("View.resetButton.size","\"90,35\""));
		getView().getElement("buttoninit").setProperty("image",translateString("View.buttoninit.image","\"_data/init.gif\"")).setProperty("size",translateString("View.buttoninit.size","\"90,35\""));
		// The play/pause button gets its size and two images, imageOn and imageOff.
		getView().getElement("playPauseButton").setProperty("size",translateString("View.playPauseButton.size","\"80,35\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","\"_data/play.gif\"")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","\"_data/pause.gif\""));
		getView().getElement("checkBoxshowv").setProperty("text",translateString("View.checkBoxshowv.text","\"show velocity\""));
		getView().getElement("checkBoxshowd").setProperty("text",translateString("View.checkBoxshowd.text","\"show displacement\""));
		getView().getElement("checkBoxshowp").setProperty("text",translateString("View.checkBoxshowp.text","\"show protractor \""));
		getView().getElement("tabbedPanel").setProperty("tabTitles",translateString("View.tabbedPanel.tabTitles","\"Experiment 1,Experiment 2\""));
		getView().getElement("experiment1");
		getView().getElement("shape3");
		getView().getElement("image").setProperty("imageFile",translateString("View.image.imageFile","\"_data/ballBlue16.gif\""));
		getView().getElement("shape1");
		getView().getElement("shape2");
		getView().getElement("imagehand").setProperty("imageFile",translateString("View.imagehand.imageFile","\"_data/graspingHand.gif\""));
		getView().getElement("segmentR");
		getView().getElement("segmentTop");
		getView().getElement("arrowdr");
		getView().getElement("segmenth1");
		getView().getElement("segmenth2");
		getView().getElement("segmentu");
		getView().getElement("segmentd");
		getView().getElement("segmentL");
		getView().getElement("trace");
		getView().getElement("arrowvy1");
		getView().getElement("arrowdl");
		getView().getElement("arrowyc");
		getView().getElement("shapecdot");
		getView().getElement("image2").setProperty("imageFile",translateString("View.image2.imageFile","\"_data/rapporteur.gif\""));
		getView().getElement("experiment2");
		getView().getElement("text2sy");
		getView().getElement("text");
		getView().getElement("imageSet").setProperty("imageFile",translateString("View.imageSet.imageFile","\"_data/ballBlue16.gif\""));
		getView().getElement("shape3circle");
		getView().getElement("arrowW");
		getView().getElement("shape");
		getView().getElement("shaperec");
		getView().getElement("spring");
		// The parent's locale step runs last, after every element above has its translated
		// properties.
		super.setViewLocale();
	}

	@Override
	
	public LauncherApplet initEmersion()
	{
		// The parent may return null. The connection is made only for a non-null applet whose
		// eMersionURL parameter is set, and the applet is returned either way.
		final LauncherApplet applet = super.initEmersion();
		
		if(applet!=null && applet.getParameter("eMersionURL")!=null)
			eMersion = new EmersionConnection(applet,this);
		
		return applet;
	}	

}
