/*
 * Drives the input form. On construction it creates the panel, asks a servlet for initial data and
 * fills the form from the reply. checkFun validates the inputs in a fixed order, stops at the
 * first failure, shows a message and puts focus on the offending field. The preview and Excel
 * paths both ask for confirmation and then call outputFile, which collects every input into a
 * parameter map for an asynchronous download from the same servlet, distinguished only by Flag.
 * The settlement number stays consistent across the radio choice, the editable field and the
 * KsnKbn parameter, where the normal choice is always sent as "0".
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 現金及び現金同等物残高 指示画面コントローラ
 */
public class GL0090CashEquivalentsBalanceInstructionPanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	private GL0090CashEquivalentsBalanceInstructionPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "GL0090";

	/** 呼び先Servlet */
	private static final String TARGET_SERVLET = "GL0090CashEquivalentsBalanceServlet";

	public static final int K_KAI = 18;

	public static final int BMN_MST = 19;

	/**
	 * 決算番号
	 */
	private String strKessann = null;

	/**
	 * コンストラクタ
	 */
	public GL0090CashEquivalentsBalanceInstructionPanelCtrl() {
		super();
		// The panel is built with this controller before the panel field is assigned, so the
		// panel's constructor must not call back into methods that use panel.
		panel = new GL0090CashEquivalentsBalanceInstructionPanel(this);
		try {
			// パネル情報初期化
			initializePanel();
		} catch (Exception e) {
			// Initialization failures are reported against the parent frame with E00009 instead of
			// being thrown to the caller.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面情報取得
	 *
	 * @return panel
	 */
	public TPanelBusiness getPanel() {

		return panel;
	}

	/**
	 * 入力チェック
	 *
	 * @return チェックOKの場合true
	 */
	protected boolean checkFun() {
        // Both dates are read once here; the checks below run in order, and each failure shows a
        // warning, moves focus and returns false.
        Date beginDate = panel.dtBeginSlipDate.getValue();
        Date endDate = panel.dtEndSlipDate.getValue();
        
        // 伝票日付(FROM)未入力チェック
        if (beginDate == null) {
            super.showMessage(panel, "W00034", "C00599");
            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }
        
        // 伝票日付(TO)未入力チェック
        if (endDate == null) {
            super.showMessage(panel, "W00034", "C00599");
            panel.dtEndSlipDate.requestTextFocus();
            return false;
        }
        
        // 伝票日付(FROM)は伝票日付(TO)以前であること
        if (!Util.isSmallerThenByYMD(beginDate, endDate)) {
            super.showMessage(panel, "W00035", "C00599");
            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }
        
        // 伝票日付(FROM)と伝票日付(To)会計年度同じのチェック
        if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {
            showMessage(panel, "W00082");
            panel.dtBeginSlipDate.requestTextFocus();
            return false;
        }
        
        // ************ //
        // 部門組織動的検索
        // ************ //
        // 上位組織
        if(!Util.isNullOrEmpty(Util.avoidNull(panel.ctrlOrganizationUnit.getUpperCodeField().getField().getText())) && Util.isNullOrEmpty((Util.avoidNull(panel.ctrlOrganizationUnit.getUpperCodeField().getNotice().getText())))){
            // A typed code with an empty notice text is rejected: the notice is cleared and the
            // code field gets focus. An empty code passes.
            showMessage(panel.getParentFrame(), "W00081","C01909");
            panel.ctrlOrganizationUnit.getUpperCodeField().getNotice().setText("");
            panel.ctrlOrganizationUnit.getUpperCodeField().getField().requestFocus();
            return false;
        }
        
        // 下位組織
        if(!Util.isNullOrEmpty(Util.avoidNull(panel.ctrlOrganizationUnit.getCodeField().getField().getText())) && Util.isNullOrEmpty((Util.avoidNull(panel.ctrlOrganizationUnit.getCodeField().getNotice().getText())))){
            // Same rule for the lower code field, with its own label argument.
            showMessage(panel.getParentFrame(), "W00081","C00698");
            panel.ctrlOrganizationUnit.getCodeField().getNotice().setText("");
            panel.ctrlOrganizationUnit.getCodeField().getField().requestFocus();
            return false;
        }
        
        // The number is validated only when rdoSettlement is selected; under rdoNormally its text
        // is ignored and outputFile sends "0".
        String strNumAsNextValue = panel.ctrlSettlementDivision.getText();
        if (panel.rdoSettlement.isSelected()) {
            // 決算区分入力チェック
            if(Util.isNullOrEmpty(strNumAsNextValue)){
                showMessage(panel.getParentFrame(),"I00002", "C00610");
                panel.ctrlSettlementDivision.requestFocus();
                return false;
            }
                // 記号のみの入力は数値変換前に弾く
                if ((".".equals(panel.ctrlSettlementDivision.getText())) || ("-".equals(panel.ctrlSettlementDivision.getText()))
                        || (Integer.parseInt(panel.ctrlSettlementDivision.getText()) < 1) || (9 < Integer.parseInt(panel.ctrlSettlementDivision.getText()))) {
                    // A lone "." or "-" is rejected before Integer.parseInt runs; any other value
                    // must be from 1 to 9. For example, "5" passes and "0" fails the < 1 test.
                    showMessage(panel.getParentFrame(), "W00065", "1", "9");
                    panel.ctrlSettlementDivision.requestFocus();
                    return false;
            }
        }
        
		// Reached only after every check has passed.
		return true;
	}

	/**
	 * パネルの初期化
	 */
	protected void initializePanel() {
		// The initial request sends Flag "initialize" plus the login company code and user ID; the
		// reply map is passed to setPanelInfo.
		try {
			// 情報を設定
			super.addSendValues("Flag", "initialize");

			// 共通情報
			super.addSendValues("KaiCode", getLoginUserCompanyCode());
			super.addSendValues("UserID", getLoginUserID());

			// After a failed request the error is reported and the form keeps the defaults set in
			// initComponents.
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return;
			}

			// インスタンスを取得
			Map mapData = getResult();

			// 画面設定
			setPanelInfo(mapData);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * プレビューボタンクリック時アクション
	 */
	protected void showPrint(String whetherPrint) {
		try {
			// プレビュウ・印刷を確認
			boolean isOK = showConfirmMessage(panel.getParentFrame(), "Q00011");
			// Cancelling outputs nothing; otherwise whetherPrint is passed unchanged to outputFile
			// as the Flag parameter.
			if (!isOK) {
				// キャンセルが押す時、戻る
				return;
			}

			// プレビュウを表示
			outputFile(whetherPrint);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Excelボタンクリック時アクション
	 */
	protected void doExcel() {
		try {
			// 出力を確認
			boolean isOK = showConfirmMessage(panel.getParentFrame(), "Q00011");

			// Same confirmation as the preview path; only the Flag sent to outputFile differs.
			if (!isOK) {
				// キャンセルが押す時、戻る
				return;
			}

			// Excelファイルを出力
			outputFile("EXCEL");
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 初期化データを表示
	 *
	 * @param infoMap
	 * @throws Exception
	 */
	private void setPanelInfo(Map infoMap) throws Exception {

		// 決算番号を取得
		this.strKessann = Util.avoidNull(infoMap.get("kessannValue"));

		// 伝票日付
		panel.dtBeginSlipDate.setValue(Util.getCurrentDate());
		// Both ends of the range are set to the current date on each load.
		panel.dtEndSlipDate.setValue(Util.getCurrentDate());

		// 更新済分
		panel.chkEntry.setSelected(false);
		panel.chkApprove.setSelected(false);

		// 決算確定のラジオボタン
		if (Util.isNullOrEmpty(this.strKessann) || "0".equals(strKessann)) {
			// A null, empty or "0" kessannValue means no settlement number. setSelected does not
			// fire action listeners, so the handler is called directly to clear and lock the
			// field.
			panel.rdoNormally.setSelected(true);
			// 普通のラジオボタンクリック時アクション
			rdoNormallyAction();
		} else {
			// Any other value, for example "2", selects rdoSettlement, unlocks the field and then
			// writes "2" into it, so checkFun and outputFile see that number.
			panel.rdoSettlement.setSelected(true);
			// ラジオボタンクリック時アクション
			rdoSettlementAction();
			// 決算区分を設定
			panel.ctrlSettlementDivision.setText(this.strKessann);
		}
	}

	/**
	 * ファイル出力
	 *
	 * @param strFlag KEYCodeがExcel、もしくはプレビュー
	 */
	private void outputFile(String strFlag) {
		// 引数調整
		Map param = new TreeMap();

		// Excel / PRIVIEW
		param.put("Flag", strFlag);
		// The TreeMap holds the login context, the program ID and every form input as strings.
		param.put("KaiCode", getLoginUserCompanyCode());
		param.put("UserID", getLoginUserID());
		param.put("PrgID", PROGRAM_ID);
		// Dates are formatted with DateUtil.toYMDString; on both button paths checkFun has already
		// ensured that both are set.
		param.put("StrDate", DateUtil.toYMDString(panel.dtBeginSlipDate.getValue()));
		param.put("EndDate", DateUtil.toYMDString(panel.dtEndSlipDate.getValue()));
		param.put("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());
        // The level, the include-lower choice and both raw code texts are sent together with the
        // resolved organization code.
        param.put("DpkLvl", String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel()));
		param.put("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoInclude().isSelected()));
		param.put("UpDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getField().getText());
		param.put("DepCode", panel.ctrlOrganizationUnit.getCodeField().getField().getText());
		param.put("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));
		param.put("HasApprove", BooleanUtil.toString(panel.chkApprove.isSelected()));
		// The normal selection always sends "0", the same value that setPanelInfo treats as having
		// no settlement number.
		param.put("KsnKbn", panel.rdoNormally.isSelected() ? "0" : panel.ctrlSettlementDivision.getText());
		param.put("Lang", getLoginLanguage());
		// The download runs asynchronously against the servlet used for initialization, and the
		// Flag value tells the two requests apart.
		downloadAsync(panel, TARGET_SERVLET, param);
	}

	/**
	 * 決算確定のラジオボタンクリック時アクション
	 */
	protected void rdoSettlementAction() {
		// Only unlocks the field and keeps its text, so a number loaded by setPanelInfo is not
		// lost.
		if (panel.rdoSettlement.isSelected()) {
			panel.ctrlSettlementDivision.setEditable(true);
		}
	}

	/**
	 * 普通のラジオボタンクリック時アクション
	 */
	protected void rdoNormallyAction() {
		// The text is cleared before locking, so an old number is never left behind in the
		// read-only field.
		if (panel.rdoNormally.isSelected()) {
			panel.ctrlSettlementDivision.setText("");
			panel.ctrlSettlementDivision.setEditable(false);
		}
	}

}
