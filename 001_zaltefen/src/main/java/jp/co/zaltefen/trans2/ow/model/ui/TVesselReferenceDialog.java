/*
 * Reference dialog built by the vessel controller's createDialog; it passes the controller to
 * TReferenceDialog and adds nothing of its own.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;

/**
 * 船舶参照ダイアログ
 */
public class TVesselReferenceDialog extends TReferenceDialog {

	/**
	 * コンストラクタ
	 * 
	 * @param controller
	 */
	public TVesselReferenceDialog(TReferenceController controller) {
		super(controller);
	}
}
