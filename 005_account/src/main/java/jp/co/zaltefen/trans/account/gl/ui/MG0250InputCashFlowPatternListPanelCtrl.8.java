package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * MG0250-振票入力パネルコントロール
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

	/** MG0250振票入力パネル */
	protected MG0250InputCashFlowPatternListPanel panel;

	/** 内部処理で使う共有変数 */
	protected String operation = "";

	/** 基軸通貨コード */
	protected String baseCurrencyCode = "";

	/** 消費税率 */
	protected String taxRate = "";

	/** 消費税区分(外税:0、内税:1、非課税:2) */
	protected String taxKbn = "2";

	/** 管理名称などの初期情報Map */
	protected Map<String, String> startMap = null;

	/** 小数桁 */
	protected int detailintDecKeta = 0;

	/** 内部処理用の税区分 */
	protected String zeiKbn = "";

	/**
	 * 税コード情報を取得し、消費税額を設定する
	 * 
	 * @param zeiCode 税コード
	 * @throws IOException
	 */
	protected void findZeiInfo(String zeiCode) throws IOException {
		addSendValues("flag", "findZeiInfo");
		addSendValues("zeiCode", Util.avoidNull(zeiCode));
		addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
		addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));
		String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
		addSendValues("kaiCode", kaiCode);
		// A blank amount is sent as "0", so the tax is always computed against a number.
		String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
		if ("".equals(money)) {
			money = "0";
		}
		addSendValues("money", money.toString());

		// A blank currency code falls back to the base currency.
		String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
		if ("".equals(currencyCode)) {
			currencyCode = baseCurrencyCode;
		}

		// 通貨レート
		// 編集可能ある場合のみ設定
		if (panel.numDetail1Rate.isEditable()) {
			// The rate is sent without thousands separators, and only while the rate field is
			// editable; otherwise the key is omitted.
			addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));
		}

		addSendValues("currencyCode", currencyCode);

		if (panel.rdoTaxInclusive.isSelected()) {
			// 本国
			addSendValues("zeiFlag", "home");
		} else {
			// 現地
			addSendValues("zeiFlag", "foreign");
		}

		// When no occurrence date is entered, the slip date is sent in its place.
		if (panel.dtOccurrenceDate.getValue() != null) {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
		} else {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
		}
		// On a failed request the error is reported and the result map is never read, so the
		// screen keeps its previous tax values.
		if (!request("MG0250InputCashFlowPatternListServlet")) {
			errorHandler();
			return;
		}

		Map<String, String> map = getResult();
		if (!map.isEmpty()) {
			// A result holding one entry or fewer is handled the same as an empty one: the tax
			// name and amount are cleared, the amount is locked and focus goes back to the tax
			// code.
			if (1 < map.size()) {
				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

				// 0の場合、画面をクリアします。
				if ("0".equals(szeiMoney)) {
					szeiMoney = "";
				}

				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);
				zeiKbn = Util.avoidNull(map.get("division"));

				// Division 0 locks the amount, and 1 or 2 unlock it; any other value leaves the
				// editable state as it was.
				if ("0".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(false);
				} else if ("1".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);
				} else if ("2".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);
				}

				// 税率が空の場合は0とする
				taxRate = Util.avoidNull(map.get("taxRate"));
				// The tax rate is kept as a string, with a blank rate turned into "0" so that the
				// parse below gets a number.
				taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));

				// 税率が0の場合、消費税額をクリアする
				if (Double.parseDouble(taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}

				calculate();
			} else {
				panel.ctrlTaxDivision.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				panel.ctrlTaxDivision.requestTextFocus();
				calculate();
			}
		} else {
			panel.ctrlTaxDivision.setNoticeValue("");
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
			panel.ctrlTaxDivision.requestTextFocus();
			calculate();
		}
	}

	/**
	 * 税コード入力不正チェック
	 * 
	 * @param bfield
	 * @return true/false
	 */
	protected boolean taxLostFocus(TButtonField bfield) {
		// A blank tax code clears the name and amount and returns true; an IOException is reported
		// and returns false.
		String zeiCode = bfield.getValue();
		try {
			if (!Util.isNullOrEmpty(zeiCode)) {
				// 税コード情報を取得し、画面に表示
				addSendValues("flag", "findZeiInfo");
				addSendValues("zeiCode", Util.avoidNull(zeiCode));
				addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
				addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTItemField().getValue()));
				addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTSubItemField().getValue()));
				addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue()));
				String kaiCode = panel.ctrlAppropriateCompany.getValue();
				addSendValues("kaiCode", kaiCode);
				String money = Util.avoidNull(panel.numDetail2InputAmount.getValue());
				if ("".equals(money)) {
					money = "0";
				}
				addSendValues("money", money.toString());

				String currencyCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getText());
				if ("".equals(currencyCode)) {
					currencyCode = baseCurrencyCode;
				}

				addSendValues("currencyCode", currencyCode);

				// 通貨レート
				// 編集可能ある場合のみ設定
				if (panel.numDetail1Rate.isEditable()) {
					addSendValues("currencyRate", Util.avoidNull(panel.numDetail1Rate.getValue().replaceAll(",", "")));
				}

				if (panel.rdoTaxInclusive.isSelected()) {
					// 本国
					addSendValues("zeiFlag", "home");
				} else {
					// 現地
					addSendValues("zeiFlag", "foreign");
				}

				if (panel.dtOccurrenceDate.getValue() != null) {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
				} else {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
				}
				if (!request("MG0250InputCashFlowPatternListServlet")) {
					errorHandler();
				}

				Map<String, String> map = getResult();
				// An unknown tax code shows a warning, discards the typed text and returns false
				// so that the caller can keep focus on the field.
				if (map.isEmpty()) {
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.clearOldText();
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					calculate();
					return false;
				}

				if (1 > map.size()) {
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					calculate();
					return false;
				}

				panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));

				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

				// 0の場合、画面をクリアします。

				if ("0".equals(szeiMoney)) {
					szeiMoney = "";
				}

				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				kinGakuFieldFormat(detailintDecKeta, panel.numInputConsumptionTaxAmount);
				zeiKbn = Util.avoidNull(map.get("division"));

				if ("0".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(false);// 0:外税固定
				} else if ("1".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);// 1:内税固定
				} else if ("2".equals(map.get("division"))) {
					panel.numInputConsumptionTaxAmount.setEditable(true);// 2:外税/内税
				}

				// 税率が空の場合は0とする

				taxRate = Util.avoidNull(map.get("taxRate"));
				taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));

				// 税率が0の場合、消費税額をクリアする

				if (Double.parseDouble(taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}

				// 税率と外税/内税の選択から消費税区分を設定する

				if ("0.0".equals(taxRate)) {
					taxKbn = "2";
				} else if (panel.rdoTaxExclusive.isSelected()) {
					taxKbn = "0";
				} else {
					taxKbn = "1";
				}

				calculate();

			} else {
				bfield.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				calculate();
			}
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			return false;
		}

		return true;
	}

	/**
	 * 管理コード入力不正チェック
	 * 
	 * @param bfield
	 * @param strKnrFlg
	 * @return true/false
	 */
	protected boolean manageLostFocus(TButtonField bfield, String strKnrFlg) {
		String code = bfield.getValue();
		try {
			if (!Util.isNullOrEmpty(code)) {
				// 管理名称を取得する
				Map<String, String> map = getManagementName(bfield, strKnrFlg);
				// An existFlag of "0" means the code was not found: a warning is shown, the input
				// is cleared, focus goes back and false is returned.
				if ("0".equals(map.get("existFlag"))) {
					// The flags kari1 to kari6 pick the matching management label from startMap
					// for the warning; any other flag clears the field without a message.
					if ("kari1".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_1")
										+ getWord("C00174") });
					} else if ("kari2".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_2")
										+ getWord("C00174") });
					} else if ("kari3".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_3")
										+ getWord("C00174") });
					} else if ("kari4".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_4")
										+ getWord("C00174") });
					} else if ("kari5".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_5")
										+ getWord("C00174") });
					} else if ("kari6".equals(strKnrFlg)) {
						showMessage(
								panel,
								"W00081",
								new Object[] { startMap.get("KNR_NAME_6")
										+ getWord("C00174") });
					}
					bfield.clearOldText();
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
					return false;
				} else {
					// On a hit, the short name is read from the key numbered like the flag, for
					// example kari3 reads KNR_NAME_S_3.
					if ("kari1".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_1")));
					} else if ("kari2".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_2")));
					} else if ("kari3".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_3")));
					} else if ("kari4".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_4")));
					} else if ("kari5".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_5")));
					} else if ("kari6".equals(strKnrFlg)) {
						bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_6")));
					}

				}
			} else {
				bfield.setNoticeValue("");
			}
			// The cursor is reset only on the paths that fall through here, not on the not-found
			// return.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		} catch (IOException e) {
			// After an IOException the method still returns true.
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}

		return true;
	}

	/**
	 * 管理名称を取得する
	 * 
	 * @param bfield
	 * @param managementFlag
	 * @return 結果Map
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {
		// The lookup sends the slip date together with the company and the code.
		String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付

		addSendValues("flag", "findKnrname");
		addSendValues("strKnrFlg", managementFlag);
		addSendValues("slip_date", strSlipDate);
		addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
		addSendValues("knr_code", bfield.getValue());
		if (!request("MG0250InputCashFlowPatternListServlet")) {
			errorHandler(panel);
		}
		return getResult();
	}

	/**
	 * 発生日から為替レートを取得する
	 * 
	 * @param curCode
	 * @param date
	 * @param flag
	 * @return 条件に合うレート
	 */
	protected String getRate(String curCode, Date date, String flag) {
		String strRate = "";

		try {

			// 通貨レートを取得する
			addSendValues("flag", "findRate");
			// 会社コード
			String kaiCode = "";

			// HEAD and EDIT look up the rate under the login user's company, and DETAIL under the
			// detail company; any other flag sends an empty company code.
			if ("HEAD".equals(flag) || "EDIT".equals(flag)) {
				kaiCode = getLoginUserCompanyCode();
			} else if ("DETAIL".equals(flag)) {
				kaiCode = panel.ctrlAppropriateCompany.getValue();
			}

			addSendValues("kaiCode", kaiCode);
			// 通貨コード
			addSendValues("curCode", curCode);

			// 発生日付
			addSendValues("occurDate", DateUtil.toYMDHMSString(date));

			if (!request("MG0250InputCashFlowPatternListServlet")) {
				errorHandler();
			}

			Map<String, String> map = getResult();
			strRate = Util.avoidNull(map.get("CUR_RATE"));
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
		return strRate;
	}

	/**
	 * 明細部.計上会社変更
	 */
	protected void changedDetailCompany() {
		String compCode = panel.ctrlAppropriateCompany.getValue();

		// 明細部.科目/補助科目/内訳科目に会社コードを設定
		panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(compCode);
	}

	/**
	 * 明細部.部門変更
	 */
	protected void changedDetailDepartment() {
		String depCode = panel.ctrlDetail1AppropriateDepartment.getValue();
		String depName = panel.ctrlDetail1AppropriateDepartment.getNoticeValue();

		if (Util.isNullOrEmpty(depCode)) {
			// コードを空にする場合、科目コンポーネントは無効化
			panel.ctrlDetailItemUnit.setEditMode(false);
		} else if (!Util.isNullOrEmpty(depName)) {
			// 正しいコードの場合、科目を設定して、有効化
			panel.ctrlDetailItemUnit.setDepartmentCode(depCode);
			// Edit mode is switched on only when the component is not already editable.
			if (!panel.ctrlDetailItemUnit.isEditable()) {
				panel.ctrlDetailItemUnit.setEditMode(true);
			}
		}

	}

	/**
	 * 科目の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void kmkLostFocus(String portion) {
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("KMK_CODE");
				headderInputAmountFocusLostActionPerformed();
			}

		} else if ("DETAIL".equals(portion)) {
			changedDetailItem("KMK_CODE");
		}
	}

	/**
	 * 補助科目の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void hmkLostFocus(String portion) {
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("HKM_CODE");
				headderInputAmountFocusLostActionPerformed();
			}
		} else if ("DETAIL".equals(portion)) {
			changedDetailItem("HKM_CODE");
		}
	}

	/**
	 * 内訳の入力完了時のイベント
	 * 
	 * @param portion
	 * 
	 */
	protected void ukmLostFocus(String portion) {
		if ("HEAD".equals(portion)) {
			// 記憶時のLost Focusの時スキップする
			if (!"modifyNames".equals(operation)) {
				changedHeaderItem("UKM_CODE");
				headderInputAmountFocusLostActionPerformed();
			}
		} else if ("DETAIL".equals(portion)) {
			changedDetailItem("UKM_CODE");
		}
	}

	/**
	 * 部門入力チェック
	 * 
	 * @param bfield
	 * @param flag
	 * 
	 */
	protected boolean depLostFocus(TButtonField bfield, String flag) {
		String depCode;
		String depName;
		depCode = bfield.getValue();
		try {
			if (!Util.isNullOrEmpty(depCode)) {
				// 伝票日付を取得
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

				addSendValues("flag", "findDepname");
				addSendValues("slip_date", strSlipDate);
				addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
				addSendValues("dep_code", depCode);
				if (!request("MG0250InputCashFlowPatternListServlet")) {
					errorHandler();
				}
				// 結果より伝票日付に有効の部門名称の取得
				Map map = getResult();
				if (!"0".equals(map.get("existFlag"))) {
					bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
				} else {
					showMessage(panel, "W00081", new Object[] { "C00571" });
					bfield.clearOldText();
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
				}
			} else {
				bfield.setNoticeValue("");
				bfield.clearOldText();
			}

			// 部門にフォーカス・アウトするとき、科目コードを有効化にする
			if ("HEAD".equals(flag)) {
				changedHeaderDepartment();
			} else {
				changedDetailDepartment();
			}

			depName = bfield.getNoticeValue();
			// The method returns true when the code and name are both empty or both filled, and
			// false when a code was entered but no name was found.
			if (Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName)) {
				return true;
			} else if (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName)) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009", new Object[0]);
		}
		return false;
	}

	/**
	 * 明細部.摘要入力チェック
	 * 
	 * @param bcode
	 * @param bfield
	 * @param portion
	 * 
	 */
	protected boolean tekLostFocus(TTextField bcode, TTextField bfield, String portion) {
		String rowMemoCode = bcode.getText();
		try {
			// A blank code returns true and leaves the name field untouched.
			if (!Util.isNullOrEmpty(rowMemoCode)) {
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付

				addSendValues("flag", "findTekname");
				addSendValues("slip_date", strSlipDate);

				// data_kbn is "11" for cash in and "12" for cash out, and it is not sent when
				// neither option is selected.
				if (panel.rdoCashIn.isSelected()) {
					addSendValues("data_kbn", "11");
				} else if (panel.rdoCashOut.isSelected()) {
					addSendValues("data_kbn", "12");
				}

				// HEAD uses the login user's company, tek_kbn "0" and the slip summary code;
				// DETAIL uses the detail company, tek_kbn "1" and the row summary code.
				if ("HEAD".equals(portion)) {
					addSendValues("kai_code", getLoginUserCompanyCode());
					addSendValues("tek_kbn", "0");
					addSendValues("tek_code", Util.avoidNull(panel.txtSlipOutLineCode.getValue())); // 伝票摘要欄のコードの値
				} else if ("DETAIL".equals(portion)) {
					addSendValues("kai_code", panel.ctrlAppropriateCompany.getValue());
					addSendValues("tek_kbn", "1");
					addSendValues("tek_code", Util.avoidNull(panel.txtRowMemoCode.getValue())); // 行摘要欄のコードの値
				}

				if (!request("MG0250InputCashFlowPatternListServlet")) {
					errorHandler();
				}
				// 結果より摘要名称の取得
				Map map = getResult();

				// On a hit, the name field is made editable before it is filled.
				if (!"0".equals(map.get("existFlag"))) {
					bfield.setEditable(true);
					bfield.setValue(Util.avoidNull(map.get("TEK_NAME")));
					return true;
				} else {
					if ("HEAD".equals(portion)) {
						showMessage(panel, "W00081", new Object[] { "C01652" });
					} else {
						showMessage(panel, "W00081", new Object[] { "C01560" });
					}

					bfield.clearOldText();

					bcode.requestFocus();
					return false;
				}
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			return false;
		}
		return true;
	}

	/**
	 * 部門変更
	 */
	protected void changedHeaderDepartment() {
		String depCode = panel.ctrlHeadderAppropriateDepartment.getValue();
		String depName = panel.ctrlHeadderAppropriateDepartment.getNoticeValue();

		if (Util.isNullOrEmpty(depCode)) {
			// コードを空にする場合、科目コンポーネントは無効化
			panel.ctrlHeaderItemUnit.setEditMode(false);
		} else if (!Util.isNullOrEmpty(depName)) {
			// 正しいコードの場合、科目を設定して、有効化
			panel.ctrlHeaderItemUnit.setDepartmentCode(depCode);
			if (!panel.ctrlHeaderItemUnit.isEditable()) {
				panel.ctrlHeaderItemUnit.setEditMode(true);
			}
		}

	}

}
