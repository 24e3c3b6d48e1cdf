package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * This controller drives the reversing slip pattern panel. Every server call goes to
 * MG0260InputReversingSlipPatternListServlet, with "flag" naming the action.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

	/** 操作(initial:初期化,newSlip:新規,modifySlip:修正，copySlip:複写) */
	protected String operation = "";

	/** 新規入力二重登録防止フラグ */
	protected String rowFlag = "";

	/** 経理処理区分 */
	protected String keiriKbn = "";

	/** 伝票番号 */
	protected String swkDenNo = "";

	/** 基本通貨コード */
	protected String baseCurrencyCode = "";

	/** 基本通貨コードの小数点以下桁数 */
	protected int baseCurrencyCodeDigit = 0;

	/** 旧伝票日付 */
	protected String oldDtSlipDate = "";

	/** 伝票日付の実行フラグ */
	protected String slipDateOperationFlg = "initial";

	/** コントローラが持つ（参照している）パネル */
	protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

	/**
	 * 明細部の初期化
	 * 
	 * @param map ログインユーザーの会社・部門・通貨等の情報
	 */
	protected void initDetailDataSet(Map map) {
		panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());// 会社コード
		panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));// 会社名
		// The value just set is recorded as the field's previous text before the change handler
		// runs.
		panel.ctrlAppropriateCompany.getField().pushOldText();
		changedDetailCompany();
		panel.ctrlAppropriateDepartment.setEnabled(true);
		panel.ctrlAppropriateDepartment.setEditable(true);
		panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));// 部門コード
		panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));// 部門名略称
		panel.ctrlAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();
		panel.ctrlItemUnit.clearCode();
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);
		// 通貨レート
		panel.numRate.setEditable(true);
		// The base currency rate is always 1, formatted with four decimal places, and the field is
		// read-only afterwards.
		DecimalFormat df = new DecimalFormat(NumberFormatUtil.makeNumberFormat(4));
		panel.numRate.setValue(df.format(1.0));
		panel.numRate.setEditable(false);
		// 通貨コード
		panel.btnCurrency.setEnabled(false);
		baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
		panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		panel.txtCurrencyCode.setEditable(false);
		// 消費税区分
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);
		
		// A ZEI_KBN of "0" selects tax-exclusive and "1" selects tax-inclusive. Any other value,
		// or no value, leaves the radio selection unchanged.
		if (map.get("ZEI_KBN") != null) {
			if ("0".equals(map.get("ZEI_KBN"))) {
				panel.rdoTaxExclusive.setSelected(true);
			} else if ("1".equals(map.get("ZEI_KBN"))) {
				panel.rdoTaxInclusive.setSelected(true);
			} 
		}

		// 貸借区分
		panel.rdoDebit.setSelected(true);
		// 消費税額
		panel.numInputConsumptionTaxAmount.setEditable(false);
		// 換算後金額
		panel.numJapaneseCurrencyAmount.setEditable(false);
		// 得意先
		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);
		// 社員
		panel.ctrlEmployee.getButton().setEnabled(false);
		panel.ctrlEmployee.setEditable(false);
		// 管理１
		if (map.get("KNR_KBN_1") != null && "1".equals(map.get("KNR_KBN_1"))) {
			panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			panel.ctrlManagement1.getButton().setEnabled(false);
			panel.ctrlManagement1.setEditable(false);
		} else {
			panel.ctrlManagement1.setVisible(false);
		}
		// 管理２
		if (map.get("KNR_KBN_2") != null && "1".equals(map.get("KNR_KBN_2"))) {
			panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			panel.ctrlManagement2.getButton().setEnabled(false);
			panel.ctrlManagement2.setEditable(false);
		} else {
			panel.ctrlManagement2.setVisible(false);
		}
		// 管理３
		if (map.get("KNR_KBN_3") != null && "1".equals(map.get("KNR_KBN_3"))) {
			panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			panel.ctrlManagement3.getButton().setEnabled(false);
			panel.ctrlManagement3.setEditable(false);
		} else {
			panel.ctrlManagement3.setVisible(false);
		}
		// 管理４
		if (map.get("KNR_KBN_4") != null && "1".equals(map.get("KNR_KBN_4"))) {
			panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			panel.ctrlManagement4.getButton().setEnabled(false);
			panel.ctrlManagement4.setEditable(false);
		} else {
			panel.ctrlManagement4.setVisible(false);
		}
		// 管理５
		if (map.get("KNR_KBN_5") != null && "1".equals(map.get("KNR_KBN_5"))) {
			panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			panel.ctrlManagement5.getButton().setEnabled(false);
			panel.ctrlManagement5.setEditable(false);
		} else {
			panel.ctrlManagement5.setVisible(false);
		}
		// 管理６
		if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
			panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			panel.ctrlManagement6.getButton().setEnabled(false);
			panel.ctrlManagement6.setEditable(false);
		} else {
			panel.ctrlManagement6.setVisible(false);
		}
		// 非会計①
		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		// 非会計②
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		// 非会計③
		panel.ctrlNonAccountingDetail.setEditableHm3(false);
		panel.ctrlNonAccountingDetail.setHm3Value("");

		// ヘッダ部修正処理时,複写処理时,合計の初期値設定制御はしない。
		if ("modifySlip".equals(operation) || "modifySlip".equals(operation) || "copySlip".equals(operation)) {
			return;
		}

		// 借方合計
		panel.numDebitAmountTotal.setEditable(true);
		panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numDebitAmountTotal.setEditable(false);
		// 借方消費税額合計
		panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
		panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numLeftConsumptionTaxAmountTotal.setEditable(false);
		// 貸方合計
		panel.numCreditAmountTotal.setEditable(true);
		panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numCreditAmountTotal.setEditable(false);
		// 貸方消費税額合計
		panel.numRightConsumptionTaxAmountTotal.setEditable(true);
		panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numRightConsumptionTaxAmountTotal.setEditable(false);
		// 差額合計
		panel.numDifference.setEditable(true);
		panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, "0"));
		panel.numDifference.setEditable(false);
	}

	/**
	 * 画面初期化チェックを行う。
	 * 
	 * @return 処理結果(true：正常、false：異常)
	 * @throws IOException
	 */
	protected boolean initCheck() throws IOException {
		// サーバ送信用Mapに値をセット
		addSendValues("flag", "initCheck");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("usrCode", getLoginUserID());

		// リクエスト送信
		if (!request("MG0260InputReversingSlipPatternListServlet")) {
			errorHandler(panel);
		}
		// resultMapから結果を取得する
		Map map = getResult();

		// W00084 and W00085 both stop initialization. With W00085, an unlisted ERROR_FLAG shows no
		// message but still returns false. Any other error code returns true.
		if ("W00084".equals(map.get("ERROR_CODE"))) {
			showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(map.get("ERROR_CODE"))) {
			// マスタエラーの場合
			if ("SYS_KBN".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00916" });
			} else if ("EMP_CODE_NOT_EXIST".equals(map.get("ERROR_FLAG"))) {
				showMessage(panel.getParent(), "W00085", new Object[] { "C00913", "C00697" });
			}
			return false;
		}
		return true;
	}

	/**
	 * 新規伝票
	 */
	protected void newSlip() {
		try {
			// If the user declines, the screen is left exactly as it was.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[0])) {
				return;
			}
			// 新規入力二重登録防止フラグ
			rowFlag = "";
			// 画面クリア
			clearHeader();
			clearDetail();
			// The mode is set after clearing and before initialData, so initialization runs in
			// newSlip mode.
			operation = "newSlip";
			initialData();
			panel.dtSlipDate.requestTextFocus();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票削除ボタン
	 */
	protected void deleteSlip() {
		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0])) {
				return;
			}

			addSendValues("flag", "delete");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

			// リクエスト送信
			requestAsync("MG0260InputReversingSlipPatternListServlet", new TAsyncListener() {

				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					setWaitCursor(panel);

                    // slipDateOperationFlg holds a value other than "initial" only while the
                    // fields are being cleared, and is set back to "initial" straight afterwards.
                    slipDateOperationFlg = "fainaraiz";
					clearHeader();
					clearDetail();
					// 初期化
					operation = "initial";
					slipDateOperationFlg = "initial";
					// After a delete no slip is treated as being modified.
					swkDenNo = "";
					// ヘッダ部初期データ設定
					initialData();
					panel.dtSlipDate.requestTextFocus();
					setDefaultCursor(panel);
					showMessage(panel, "I00008", new Object[0]);
				}
			});

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

    /**
     * 既存データチェック
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     * @return true：既存データあり、false：既存データなし
     * @throws IOException
     */
    protected boolean checkExist(String kaiCode, String swkDenNo) throws IOException {
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("swkDenNo", swkDenNo);
        // リクエスト送信
        if (!request("MG0260InputReversingSlipPatternListServlet")) {
            errorHandler(panel);
        }
        Map data = getResult();
        boolean existFlag = false;
        // existFlag "1" means the slip exists. "0", null or any other value gives false.
        if ("1".equals(data.get("existFlag"))) { // 既存データ
            existFlag = true;
        } else if ("0".equals(data.get("existFlag"))) { // 既存データなし
            existFlag = false;
        }
        return existFlag;
    }

	/**
	 * 画面クリア(ヘッダ部)
	 */
	protected void clearHeader() {
		panel.ctrlPatternNumber.setValue(""); // パターン番号
		panel.numNumberOfSlipModify.setValue("0"); // 伝票更新回数
		panel.ctrlEvidenceNumber.setValue(""); // 証憑番号
		panel.txtSlipOutLineCode.setValue(""); // 伝票摘要コード
		panel.txtSlipOutLine.setValue(""); // 伝票摘要
		panel.chkClosingEntry.setSelected(false); // 決算仕訳フラグ
		panel.numClosingAccountsStage.setValue(""); // 決算段階
	}

	/**
	 * 画面クリア(明細部)
	 */
	protected void clearDetail() {
		panel.ctrlItemUnit.clearCode(); // 科目
		panel.txtRowMemo.setValue(""); // 行メモ
		panel.txtRowOutLine.setValue(""); // 行摘要
		panel.dtOccurrenceDate.setValue(null); // 発生日
		panel.txtCurrencyCode.setValue(""); // 通貨コード
		panel.ctrlTaxDivision.setValue(""); // 税区分
		panel.ctrlTaxDivision.setNoticeValue(""); // 税区分
		panel.numRate.setValue(""); // レート
		panel.numInputAmount.setValue(""); // 入力金額
		panel.numInputConsumptionTaxAmount.setValue(""); // 入力消費税額
		panel.numJapaneseCurrencyAmount.setValue(""); // 邦貨換算金額
		panel.ctrlCustomer.setValue(""); // 得意先
		panel.ctrlCustomer.setNoticeValue("");
		panel.ctrlEmployee.setValue(""); // 社員
		panel.ctrlEmployee.setNoticeValue("");
		panel.ctrlManagement1.setValue(""); // 管理1
		panel.ctrlManagement1.setNoticeValue("");
		panel.ctrlManagement2.setValue(""); // 管理2
		panel.ctrlManagement2.setNoticeValue("");
		panel.ctrlManagement3.setValue(""); // 管理3
		panel.ctrlManagement3.setNoticeValue("");
		panel.ctrlManagement4.setValue(""); // 管理4
		panel.ctrlManagement4.setNoticeValue("");
		panel.ctrlManagement5.setValue(""); // 管理5
		panel.ctrlManagement5.setNoticeValue("");
		panel.ctrlManagement6.setValue(""); // 管理6
		panel.ctrlManagement6.setNoticeValue("");
		panel.ctrlNonAccountingDetail.setEditableHm1(true); // 非会計①
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setEditableHm2(true); // 非会計②
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setEditableHm3(true); // 非会計③
		panel.ctrlNonAccountingDetail.setHm3Value("");
	}

	/**
	 * 伝票パターン番号検索ボックス からの呼び出し
	 * 
	 * @param ctrlSlipNumber
	 * @param falg
	 */
	protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {
		try {
			// 元伝票番号
			String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));

			CommonSlipInputPatternSarchDialogCtrl dialog = new CommonSlipInputPatternSarchDialogCtrl(panel
				.getParentFrame(), ctrlSlipNumber);
			dialog.setSwkDataKbn("14");
			dialog.setSlip("1");

			// Modify opens the dialog with "2" and copy with "1". Any other flag leaves the
			// dialog's own setting.
			if ("modifySlip".equals(falg)) {
				dialog.setModal("2"); // 修正
			} else if ("copySlip".equals(falg)) {
				dialog.setModal("1"); // コピー
			}

			dialog.show();

			// Nothing changes unless the user confirms a selection in the dialog.
			if (dialog.isSettle()) {

				String strSlipCode = dialog.getSlipCode();

				if ("modifySlip".equals(falg)) {
					ctrlSlipNumber.setValue(strSlipCode);
					// 変更処理
					modifySlip(strPatternNumber, strSlipCode);
				} else if ("copySlip".equals(falg)) {
					// A copy starts with an empty number. setHeaderData also clears the pattern
					// number and makes it editable.
					ctrlSlipNumber.setValue("");
					// コピー処理
					copySlip(strPatternNumber, strSlipCode);
				}
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票変更ボタン
	 * 
	 * @param strPatternNumber 変更前伝票番号
	 * @param strSlipCode
	 */
	protected void modifySlip(String strPatternNumber, String strSlipCode) {
		// Modify passes true so the delete button is enabled; copy passes false.
		callSlip("modifySlip", strPatternNumber, strSlipCode, true);
	}

	/**
	 * コピー
	 * 
	 * @param strPatternNumber 変更前伝票番号
	 * @param strSlipCode
	 */
	protected void copySlip(String strPatternNumber, String strSlipCode) {
		callSlip("copySlip", strPatternNumber, strSlipCode, false);
	}

	/**
	 * コール伝票(修正:変更，コピー)
	 * 
	 * @param mode 操作
	 * @param oldSlipNo 変更前伝票番号
	 * @param slipNo 伝票番号
	 * @param isDelete 削除可能フラグ
	 */
	protected void callSlip(final String mode, final String oldSlipNo, final String slipNo, final boolean isDelete) {

		// Loading a slip takes two requests: this one fetches the header (fetchFlag "head"), and
		// callSlipAfter then fetches the details. Only the header request carries the old slip
		// number.
		try {
			// The double registration flag is cleared before a slip is loaded.
			rowFlag = "";

			addSendValues("flag", mode);
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("swkDenNo", slipNo);
			addSendValues("swkDenNoOld", oldSlipNo);
			addSendValues("fetchFlag", "head");

			// リクエスト送信
			requestAsync("MG0260InputReversingSlipPatternListServlet", new TAsyncListener() {

				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					setWaitCursor(panel);

					callSlipAfter(mode, slipNo, isDelete);

					setDefaultCursor(panel);
				}
			});

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
		}
	}

	/**
	 * コール伝票(処理部)
	 * 
	 * @param mode 操作
	 * @param slipNo 伝票番号
	 * @param isDelete 削除可能フラグ
	 */
	protected void callSlipAfter(final String mode, final String slipNo, final boolean isDelete) {
		// The mode is stored before setHeaderData, which branches on it to decide between copy and
		// modify handling.
		operation = mode;
		// In modify mode the selected slip number is kept as the slip being edited. In copy mode
		// it is cleared, so the copy is not tied to its source slip.
		swkDenNo = "modifySlip".equals(mode) ? slipNo : "";
		// 画面クリア(ヘッダ部)
		clearHeader();
		// The header response is read here, before the detail request below is sent and its result
		// takes over.
		setHeaderData(getResult());

		addSendValues("flag", mode);
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("swkDenNo", slipNo);
		addSendValues("fetchFlag", "detail");

		// リクエスト送信
		requestAsync("MG0260InputReversingSlipPatternListServlet", new TAsyncListener() {

			public void after(boolean isSuccess2) {
				if (!isSuccess2) {
					errorHandler();
					return;
				}

				setWaitCursor(panel);

				// The detail rows come from the second response, and an empty row for new input is
				// then added.
				setSwkPtnDtlTable(getResultList());

				// 新規行追加
				newRowSlip();

				// 削除フラグ
				panel.btnDeleteSlip.setEnabled(isDelete);

				panel.dtSlipDate.requestTextFocus();

				setDefaultCursor(panel);
			}
		});
	}

	/**
	 * ヘッダ部の設定
	 * 
	 * @param headMap
	 */
	protected void setHeaderData(Map<String, String> headMap) {

		// A copy gets a blank, editable pattern number, an update count of 0 and no delete button.
		if ("copySlip".equals(operation)) {
			panel.btnDeleteSlip.setEnabled(false); // 削除ボタン

			panel.ctrlPatternNumber.setEditable(true); // パターン番号
			panel.ctrlPatternNumber.setValue("");
			panel.numNumberOfSlipModify.setValue("0"); // 伝票更新回数
		} else {
			panel.ctrlPatternNumber.setValue(Util.avoidNull(headMap.get("DEN_NO"))); // パターン番号
			panel.ctrlPatternNumber.setEditable(false);
			panel.numNumberOfSlipModify.setValue(Util.avoidNull(headMap.get("UPD_CNT"))); // 伝票更新回数
			try {
				panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util.avoidNull(headMap.get("DEN_DATE")))); // 伝票日付
				oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
			} catch (ParseException e) {
				panel.dtSlipDate.setValue(null);
			}
		}
		panel.ctrlEvidenceNumber.setValue(Util.avoidNull(headMap.get("SEI_NO"))); // 証憑番号
		panel.txtSlipOutLineCode.setValue(Util.avoidNull(headMap.get("TEK_CODE")));// 伝票摘要コード
		panel.txtSlipOutLine.setValue(Util.avoidNull(headMap.get("TEK"))); // 伝票摘要

		// 決算仕訳区分
		if ("1".equals(keiriKbn) && !"0".equals(headMap.get("KSN_KBN"))) {
			panel.chkClosingEntry.setSelected(true);
			panel.numClosingAccountsStage.setEditable(true); // 決算仕訳区分
			panel.numClosingAccountsStage.setValue(Util.avoidNull(headMap.get("KSN_KBN")));// 決算仕訳区分
			panel.numClosingAccountsStage.setEditable(false);
		} else if ("1".equals(keiriKbn) && "0".equals(headMap.get("KSN_KBN"))) {
			panel.numClosingAccountsStage.setValue("");// 決算仕訳区分
		}
		if ("1".equals(keiriKbn) && "0".equals(headMap.get("KSN_KBN"))) {
			panel.chkClosingEntry.setSelected(false);
		}

		// When keiriKbn is not "1", both closing entry controls are hidden and keep the values
		// clearHeader gave them.
		if (!"1".equals(keiriKbn)) {
			panel.chkClosingEntry.setVisible(false);
			panel.numClosingAccountsStage.setVisible(false);
		}
	}
}
