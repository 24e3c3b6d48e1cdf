/*
 * Drives the key-selection dialog as a round trip of code strings. On opening, a String array
 * holding "1" to "8" ticks the matching checkboxes, and when the back button is pressed the ticked
 * boxes become such an array again. Opening also asks a servlet for the login company's six
 * management settings, which hide or relabel those boxes. The constructor runs the whole setup.
 * Callers read getBackDateDetail after dialogBack has run, because before then it returns null.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 消込キー選択画面コントローラ
 */
public class GL5010ErasingkeySettingDialogCtrl extends TAppletClientBase {

	/** 検索サーブレット */
	private static final String TARGET_SERVLET = "GL5010ErasingkeySettingDialogServlet";

	/** 分割フラグ文字 */
	protected static final String SPLIT_FLAG = "/";

	// 消込キー選択画面
	protected GL5010ErasingkeySettingDialog dialog;
	
	// 選択条件
	protected String[] strBackDateDetail = null;
	
	/**
	 * Builds the modal dialog on the parent panel's frame and widens it from 400 to 420 pixels. It
	 * then fills the dialog at once from the server reply and the prior selection in result.
	 */
	public GL5010ErasingkeySettingDialogCtrl(TPanel parent,String[] result) throws IOException{
		dialog = new GL5010ErasingkeySettingDialog(parent.getParentFrame(), true, this);
		dialog.setSize(420, 300);
		dialog.setTitle(getWord("C01824"));
		dialog.setLangMessageID("C01824");
		dialogInit(result);
	}
	
    /**
     * 初期化。<br>
     * 画面表示<br>
     * 
     * @param result 選択条件
     * @throws IOException 
     */
    public void dialogInit(String[] result) throws IOException {
        String KaiCode = getLoginUserCompanyCode();
        // The request carries the login company code and the INIT flag, and getResult then yields
        // the servlet's reply map.
        super.addSendValues("KAICODE", KaiCode);
        super.addSendValues("FLAG", "INIT");
        super.request(TARGET_SERVLET);
        Map resultMap = getResult();
		// Only a reply FLAG of "0" changes the management boxes. Any other value leaves all six
		// visible with their message-ID labels.
		if ("0".equals(resultMap.get("FLAG"))) {
			// For each n from 1 to 6, a KNR_KBN_n of "0" hides box n. Any other value keeps the
			// box and shows KNR_NAME_n as its label. toString is called on both values, so the
			// reply needs every one of these keys.
			if ("0".equals(resultMap.get("KNR_KBN_1").toString())) {
				dialog.chkManagement1.setVisible(false);
			} else {
				dialog.chkManagement1.setText(resultMap.get("KNR_NAME_1").toString());
			}
			if ("0".equals(resultMap.get("KNR_KBN_2").toString())) {
				dialog.chkManagement2.setVisible(false);
			} else {
				dialog.chkManagement2.setText(resultMap.get("KNR_NAME_2").toString());
			}
			if ("0".equals(resultMap.get("KNR_KBN_3").toString())) {
				dialog.chkManagement3.setVisible(false);
			} else {
				dialog.chkManagement3.setText(resultMap.get("KNR_NAME_3").toString());
			}
			if ("0".equals(resultMap.get("KNR_KBN_4").toString())) {
				dialog.chkManagement4.setVisible(false);
			} else {
				dialog.chkManagement4.setText(resultMap.get("KNR_NAME_4").toString());
			}
			if ("0".equals(resultMap.get("KNR_KBN_5").toString())) {
				dialog.chkManagement5.setVisible(false);
			} else {
				dialog.chkManagement5.setText(resultMap.get("KNR_NAME_5").toString());
			}
			if ("0".equals(resultMap.get("KNR_KBN_6").toString())) {
				dialog.chkManagement6.setVisible(false);
			} else {
				dialog.chkManagement6.setText(resultMap.get("KNR_NAME_6").toString());
			}
			}

        // 一覧のチェックボックス選択状況
		if (result != null && result.length != 0) {
			for (int i0 = 0; i0 < result.length; i0++) {
				if ("1".equals(result[i0])) {
					dialog.chkCustomer.setSelected(true);
				}
				if ("2".equals(result[i0])) {
					dialog.chkManagement1.setSelected(true);
				}
				if ("3".equals(result[i0])) {
					dialog.chkManagement2.setSelected(true);
				}
				if ("4".equals(result[i0])) {
					dialog.chkManagement3.setSelected(true);
				}
				if ("5".equals(result[i0])) {
					dialog.chkManagement4.setSelected(true);
				}
				if ("6".equals(result[i0])) {
					dialog.chkManagement5.setSelected(true);
				}
				if ("7".equals(result[i0])) {
					dialog.chkManagement6.setSelected(true);
				}
				if ("8".equals(result[i0])) {
					dialog.chkOutLineCode.setSelected(true);
				}
			}
		}
		
	}

	/**
	 * 画面の選択条件をセットする
	 */
	public void dialogBack() {
		// Appends each ticked box's code and a "/" in the fixed order 1 to 8, so the codes come
		// out sorted whatever order they arrived in.
		StringBuffer lstBackDetail = new StringBuffer();
		
		if (dialog.chkCustomer.isSelected()) {
			lstBackDetail.append("1");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement1.isSelected()) {
			lstBackDetail.append("2");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement2.isSelected()) {
			lstBackDetail.append("3");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement3.isSelected()) {
			lstBackDetail.append("4");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement4.isSelected()) {
			lstBackDetail.append("5");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement5.isSelected()) {
			lstBackDetail.append("6");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkManagement6.isSelected()) {
			lstBackDetail.append("7");
			lstBackDetail.append(SPLIT_FLAG);
		}
		if (dialog.chkOutLineCode.isSelected()) {
			lstBackDetail.append("8");
			lstBackDetail.append(SPLIT_FLAG);
		}
		// 区切り文字で分割して保持する
		strBackDateDetail = lstBackDetail.toString().split(SPLIT_FLAG);

		// Only hides the dialog, so the stored selection stays readable through getBackDateDetail.
		this.show(false);
	}

	/**
	 * ダイアログの表示状態を設定します。
	 * 
	 * @param isEnabledCode ダイアログを表示する場合true
	 */
	protected void show(boolean isEnabledCode) {
		dialog.setVisible(isEnabledCode);
	}
	
	/**
	 * 画面の選択内容を返す
	 * 
	 * @return　選択条件
	 */
	public String[] getBackDateDetail() {
		// Returns the array built by the last dialogBack, or null if the back button has not been
		// pressed yet.
		return strBackDateDetail;
	}
}
