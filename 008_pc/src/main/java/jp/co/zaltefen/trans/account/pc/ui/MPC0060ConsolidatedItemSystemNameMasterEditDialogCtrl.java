/*
 * Drives the form for one consolidated item system name record. setValues fills the form from a
 * map, and when that map's flag is "update" it locks the code field; getDataList reads the form
 * back into a map with the same keys. disposeDialog hides the form only if the user cancelled or
 * checkDialog passes. checkDialog tests the required fields and the date order, and for new
 * records it asks the servlet through checkCode whether the code is already used. The window-close
 * handler clears isSettle, so a caller reading isSettle after show returns treats a closed window
 * as cancelled.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 品目体系名マスタ編集ダイアログコントロールクラス
 */
public class MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl extends PanelAndDialogCtrlBase  {

	/** ビュークラス */
	private MPC0060ConsolidatedItemSystemNameMasterEditDialog dialog;
	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0060ConsolidatedItemSystemNameMasterServlet";
	/** 更新Flag */
	private boolean isUpdate = false;

	/**
	 * コントロールクラスのコンストラクタ
	 * @param panel
	 *
	 */
	public MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl(Frame panel, String strTitleID) {
		dialog = new MPC0060ConsolidatedItemSystemNameMasterEditDialog(panel, true, this, strTitleID);
		dialog.setSize(610, 225);

		// Closing the window counts as cancel: isSettle is cleared before hiding, so isSettle()
		// reports false and the caller sends no save.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent ev) {
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * ダイアログの表示
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * 入力値のセット
	 * @param map
	 */
	void setValues(Map map) {
			dialog.ctrlConsolidatedItemSystemCode.setValue((String) map.get("kmtCode"));
			dialog.ctrlConsolidatedItemSystemName.setValue((String) map.get("kmtName"));
			dialog.ctrlConsolidatedItemSystemAbbreviationName.setValue((String) map.get("kmtNameS"));
			dialog.ctrlConsolidatedItemSystemNameForSearch.setValue((String) map.get("kmtNameK"));
			dialog.dtBeginDate.setValue((Date) map.get("beginKmtDate"));
			dialog.dtEndDate.setValue((Date) map.get("endKmtDate"));

			// Only the exact flag "update" turns on update mode; copy passes "insert", so a copied
			// record keeps an editable code and is checked for duplicates.
			isUpdate = "update".equals(map.get("flag"));
			if (isUpdate) {
				dialog.ctrlConsolidatedItemSystemCode.setEditable(false);
			}

	}

	/**
	 *　ダイアログの終了を行う
	 */
	void disposeDialog() {
		// When the user confirmed, the form stays visible until every check passes; a cancel hides
		// it without any validation.
		if (dialog.isSettle) {
			if (checkDialog()) {
				dialog.setVisible(false);
			}
		} else {
			dialog.setVisible(false);
		}
	}

	/**
	 * 終了状態が確定かどうか
	 * @return true:確定
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 入力ｃｈｋ
	 * @return true:OK
	 */
    boolean checkDialog() {

    	// Checks run in field order and stop at the first failure, showing the message and moving
    	// focus to that field so the user can correct it there.
    	if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystemCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10069" });
    		dialog.ctrlConsolidatedItemSystemCode.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystemName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10072" });
			dialog.ctrlConsolidatedItemSystemName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystemAbbreviationName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10071" });
			dialog.ctrlConsolidatedItemSystemAbbreviationName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSystemNameForSearch.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10070" });
			dialog.ctrlConsolidatedItemSystemNameForSearch.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			super.showMessage(dialog, "W00034", new Object[] { "C00055" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			super.showMessage(dialog, "W00034", new Object[] { "C00261" });
			dialog.dtEndDate.requestTextFocus();
			return false;
		}

	    // 適用日 <= 終了日でない場合
		if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			// For example, a begin date later than the end date fails here, and focus goes back to
			// the begin date.
			if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
				super.showMessage(dialog, "W00035", new Object[] { "" });
				dialog.dtBeginDate.requestTextFocus();
				return false;
			}
		}

		// 修正時のCHKは不要
		if (!isUpdate) {
			// A true result covers both an existing code and a failed lookup, so a server or IO
			// error also keeps the dialog open with the duplicate warning.
			if (checkCode(dialog.ctrlConsolidatedItemSystemCode.getField().getText())) {
				showMessage(dialog, "W00005", new Object[] { "C10069" });
				return false;
			}
		}

    	return true;
    }

    /**
     * コードcheck
     * @param code
     * @return true:コードが既に存在する、またはエラー
     */
    boolean checkCode(String code) {
    	try {
    		// An empty code returns false without sending a request; checkDialog has already
    		// rejected an empty code before it gets here.
    		if (Util.isNullOrEmpty(code)) return false;

    		addSendValues("flag", "checkcode");
    		addSendValues("kaiCode", getLoginUserCompanyCode());
    		addSendValues("kmtCode", code);

			// The lookup is scoped by the logged-in user's company code, and any row in the result
			// means the code is taken.
			if (!request(TARGET_SERVLET)) {
				errorHandler(dialog);
				return true;
			}

			List result = super.getResultList();

			if (result.size() > 0){
				return true;
			} else {
				return false;
			}

    	} catch (IOException e) {
    		errorHandler(dialog);
			return true;
    	}
    }

	/**
	 * datalistの取得
	 * @return Map
	 */
	Map getDataList() {
		// The keys match those read by setValues and by the list controller's modify, so this map
		// feeds the save request directly.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("kmtCode", dialog.ctrlConsolidatedItemSystemCode.getValue());
		map.put("kmtName", dialog.ctrlConsolidatedItemSystemName.getValue());
		map.put("kmtNameS", dialog.ctrlConsolidatedItemSystemAbbreviationName.getValue());
		map.put("kmtNameK", dialog.ctrlConsolidatedItemSystemNameForSearch.getValue());
		map.put("beginKmtDate", dialog.dtBeginDate.getValue());
		map.put("endKmtDate", dialog.dtEndDate.getValue());

		return map;
	}
}
