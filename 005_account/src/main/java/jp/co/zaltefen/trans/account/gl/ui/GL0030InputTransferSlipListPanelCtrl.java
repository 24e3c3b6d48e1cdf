package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputSeachDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

	/** PG-ID */
	protected String programId = getProgramCode();

	/** サーブレット名 */
	protected static final String TARGET_SERVLET = "GL0030InputTransferSlipListServlet";

	/**
	 * Lower bound with 12 integer digits and 4 decimals. The upper bound below allows 13 integer
	 * digits.
	 */
	protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

	protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

	/** メイン画面 */
	protected GL0030InputTransferSlipListPanel panel = null;

	/** 初期化時に取得したデータ */
	protected Map CMP_MST_MAP = null;

	/** 率の書式 */
	protected static final String rateFormat = "#,##0.0000";
	
	/** 操作区分 */
	protected String operation = null;

	/** 元入力の伝票番号 */
	protected String swkDenNo = "";

	/** 経理区分 */
	protected String keiriKbn = "";

	/** 基軸通貨コード */
	protected String baseCurrencyCode = "";

	/** 基軸通貨数量書式 */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 明細の通貨数量書式 */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 明細の通貨情報のDec */
	protected String rowCurrencyCurDec = "0";

	/** 明細操作区分 */
	protected String rowOperation = "";

	/** 編集中の明細行 */
	protected int rowFlag = 0;

	/** 明細初期値用マップ */
	protected Map<String, String> mapInitDetailData = null;

	/** 税率 */
	protected String taxRate = "0.0";

	protected String taxKbn = "2";

	protected String usKbn = "0";

	protected String hmFlg1 = "";

	protected String hmFlg2 = "";

	protected String hmFlg3 = "";

	/** 伝票日付の旧値 */
	protected String oldDtSlipDate = "";

	/** 発生日旧値 */
	protected String oldOccurrenceDate = "";

	/** 日付操作区分 */
	protected String slipDateOperationFlg = "initial";

	/** 列幅 */
	protected String[] WIDTHS = { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "50", "80",
		"140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140", "100", "140",
		"100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80", "150", "150", "150",
		"150", "10" };

	/**
	 * Default column layout, used when the init response has no saved widths. It must keep one
	 * entry per WIDTHS position, because indexes 8 and 9 are cleared by position.
	 */
	protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
		"150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
		"140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

	/** 内訳項目使用有無 */
	protected boolean isUseBreakDownItem;

	/** 残明細選択状態 */
	protected boolean isSelectedZanDetail;

	/** 基軸通貨小数桁数 */
	protected int baseCurrencyCodeDigit;

	/**
	 * コンストラクタ
	 */
	public GL0030InputTransferSlipListPanelCtrl() {
		// initCtrl must run first, because initCtrlData uses panel right away.
		initCtrl();
		initCtrlData();
	}

	/**
	 * 画面項目の設定初期化
	 */
	protected void initCtrlData() {
		try {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
			if (!isUseBreakDownItem) {
				// Positions 8 and 9 are blanked before initPanel, so the default layout used at
				// line 211 already reflects the breakdown-item setting. This changes only this
				// instance's array.
				INIT_WIDTHS[8] = "";
				INIT_WIDTHS[9] = "";
			}

			initPanel(); // 画面データの初期化
			// Reads the slip date from dtSlipDate, so it runs after initPanel has filled the
			// header.
			setCtrlItemUnitCondition(); // 品目単位選択状態の設定

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		} finally {
			// The default cursor is restored here even when initialization throws.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * 各部品生成
	 */
	public void initCtrl() {
		panel = new GL0030InputTransferSlipListPanel(this);
	}

	/**
	 * 品目単位選択状態の設定
	 */
	public void setCtrlItemUnitCondition() {
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
		panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
		panel.ctrlItemUnit.getInputParameter().setTransferSlipInputFlag("1");
		panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
		panel.ctrlItemUnit.getInputParameter().setBsAccountErasingDivision("");
		panel.ctrlItemUnit.getInputParameter().setGlItemCtrlDivision("");
		panel.ctrlItemUnit.getInputParameter().setRevaluationObjectFlag("");

		panel.ctrlItemUnit.getInputParameter().setRecivingSlipInputFlag("");
		panel.ctrlItemUnit.getInputParameter().setDrawingSlipInputFlag("");
	}

	/**
	 * 画面データの初期化
	 * 
	 * @throws ParseException
	 * @throws IOException
	 */
	public void initPanel() throws ParseException, IOException {

		String strFlag = "init";
		addSendValues("flag", strFlag);
		addSendValues("prgId", programId);

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		Map<String, String> map = getResult();
		// The init result stays in CMP_MST_MAP. Clearing the local map at the end does not release
		// it.
		CMP_MST_MAP = map;

		// エラー処理
		String strErrorCode = map.get("ERROR_CODE");
		String strErrorFlag = map.get("ERROR_FLAG");

		// Any error code shows the confirmation, disables every control and skips the remaining
		// initialization.
		if (strErrorCode != null) {
			initForConfirm(strErrorCode, strErrorFlag);
			disabledAll();
			return;
		}

		setInitOtherData(map); // その他データの初期化
		initHeadData(map); // ヘッダデータの初期化

		initDetailData(map); // 明細データの初期化

		// 明細のテーブル初期化
		setSwkDtlTable(new ArrayList<>());

		// 列幅取得区分
		if ("1".equals(map.get("WIDTH_FLAG"))) {
			panel.setJournalTableColumn(map); // 列幅表示・非表示の初期化
		} else {
			panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS)); // 列幅表示・非表示の初期化
		}
		initOtherData(); // その他項目の初期化
		map = null;
	}

	/**
	 * 画面取得
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 明細初期化マップを返す
	 * 
	 * @return mapInitDetailData
	 */
	public Map<String, String> getMapInitDetailData() {
		return mapInitDetailData;
	}

	// ----------------ボタン関連の処理----------------//
	/**
	 * 新規の押下処理
	 */
	protected void newSlip() {
		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
				return;
			}

			newSlipData();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 選択の押下処理
	 */
	protected void updateSlip() {
		callSlip("2", "modifySlip");
	}

	/**
	 * 複写の押下処理
	 */
	protected void copySlip() {
		callSlip("1", "copySlip");
	}

	/**
	 * 選択・複写ボタンの共通処理
	 * 
	 * @param mode モード（1:複写 2:変更）
	 * @param opt 操作区分
	 */
	protected void callSlip(final String mode, final String opt) {

		CommonSlipInputSeachDialogCtrl dialog = createSlipDialog();
		dialog.setModal(mode);
		dialog.setSwkDataKbn("13");
		dialog.setSlip("1");
		dialog.show();

		// Nothing is sent unless the dialog was settled.
		if (!dialog.isSettle()) {
			return;
		}

		final String slipNo = dialog.getSlipCode();
		addSendValues("flag", opt);
		addSendValues("prgId", programId);
		addSendValues("denNo", slipNo); // 選択・複写する伝票番号
		// This sends the previous swkDenNo; swkDenNo itself changes only after the request
		// succeeds.
		addSendValues("denNoOld", swkDenNo); // 更新元(GL_SWK_HDR)伝票番号
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}
				// State changes only on success, so a failed request leaves the current slip's
				// operation and number untouched.
				operation = opt;
				// Only mode "2" (modify) keeps the chosen number as the update source. A copy
				// clears it, so the next save is not tied to the source slip.
				swkDenNo = "2".equals(mode) ? slipNo : "";
				rowOperation = "";

				callSlipAfter(slipNo);
			}
		});
	}

	/**
	 * 選択・複写ボタンの後続処理
	 * 
	 * @param slipNo 伝票番号
	 */
	protected void callSlipAfter(final String slipNo) {

		try {
			// 選択・複写のデータを処理
			Map<String, String> map = getResult();

			// Header and detail are rebuilt from the first response before the second request
			// loads the rows.
			clearHeader();
			clearDetail();
			setHeaderByModifyValue(map);
			setDetailDataByModifyValue(map);

			// 明細検索
			addSendValues("flag", "findSwkDtl");
			addSendValues("denNo", slipNo);

			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				@Override
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					setSwkDtlTable(getResultList());

					setOtherDataByModifyValue();

					// Leaves a fresh entry row after the loaded rows are shown.
					newRowSlip();
					panel.dtSlipDate.requestTextFocus();
				}
			});
		} catch (ParseException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 伝票表ダイアログの生成
	 * 
	 * @return スリップダイアログ
	 */
	protected CommonSlipInputSeachDialogCtrl createSlipDialog() {
		return new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
	}

	/**
	 * 削除の押下処理
	 */
	protected void deleteSlip() {
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		final String strSwkDenNo = panel.ctrlSlipNumber.getValue();

		addSendValues("flag", "deleteSlip");
		addSendValues("denNo", strSwkDenNo);
		addSendValues("prgId", programId);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler(panel);
					return;
				}

				// 画面情報を初期化
				slipDateOperationFlg = "fainaraiz";
				swkDenNo = "";
				rowOperation = "";

				// 伝票部の初期化
				newSlipData();
				showMessage(panel.getParentFrame(), "I00013");
			}
		});

	}

	/**
	 * スリップの登録処理
	 */
	protected void settleSlip() {
		if (!checkSettleSlip()) {
			return;
		}

		if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
			return;
		}

		String strKaiCode = getLoginUserCompanyCode(); // ログイン会社コード
		String settleFlag = "0";
		String[] glSwkHdr = getGlSwkHdrData();
		String strGlSwkHdr = StringUtil.toHTMLEscapeString(glSwkHdr);
		Vector spreadData = panel.getDs().getCells();

		List<String[]> list = new ArrayList<>();

		// All rows are collected first, so checkSlip sees the complete slip before anything is
		// sent.
		for (int count = 0; count < spreadData.size(); count++) {
			String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
			list.add(swkDtl);

			// settleFlag becomes "1" as soon as any detail row's column 42 differs from the login
			// company code, so one row from another company marks the whole slip.
			if (!strKaiCode.equals(swkDtl[42])) {
				settleFlag = "1";
			}
		}

		if (!checkSlip(glSwkHdr, list)) {
			return;
		}

		addSendValues("flag", "settleSlip");
		addSendValues("operation", operation);
		addSendValues("prgId", programId);
		addSendValues("glSwkHdr", strGlSwkHdr);
        String[] swkDtlDetail = null;

        // One "swkDtl" value is sent per row, in table order.
        for (int count = 0; count < list.toArray().length; count++) {
            swkDtlDetail = (String[]) list.toArray()[count];
            addSendValues("swkDtl", StringUtil.toHTMLEscapeString(swkDtlDetail));
        }

        String strChkPrintFlag = "0";

        if (panel.chkPrintSlipStop.isSelected()) {
            strChkPrintFlag = "1";
        }

        addSendValues("chkPrintSlipStop", strChkPrintFlag);
        addSendValues("settleFlag", settleFlag);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}

				// The checkbox is read again when the response arrives. The preview download
				// happens only while printing is not stopped.
				if (!panel.chkPrintSlipStop.isSelected()) {
					Map<String, String> map = getResult();
					Map<String, Object> mapUrl = new HashMap<>();
					mapUrl.put("denNo", map.get("denNo"));
					mapUrl.put("flag", "preview");
					mapUrl.put("titleCode", "C02195");
					mapUrl.put("kaiCode", ((TAppletClientBase) GL0030InputTransferSlipListPanelCtrl.this).getLoginUserCompanyCode());

					((TAppletClientBase) GL0030InputTransferSlipListPanelCtrl.this).download(panel, TARGET_SERVLET, mapUrl);
				}

				// 画面情報を初期化
				slipDateOperationFlg = "fainaraiz";
				swkDenNo = "";
				rowOperation = "";

				// 伝票部の初期化
				newSlipData();
				showMessage(panel.getParentFrame(), "I00013");
			}
		});
	}

	/**
	 * パターン選択の押下処理
	 */
	protected void callPattern() {
		CommonSlipInputPatternSarchDialogCtrl dialog = createPatternDialog();
		dialog.setSwkDataKbn("13");
		dialog.setSlip("1");
		dialog.show();

		if (!dialog.isSettle()) {
			return;
		}

		final String patternNo = dialog.getSlipCode();
		addSendValues("flag", "journalDictionary");
		addSendValues("prgId", programId);
		addSendValues("denNo", patternNo); // 辞書選択した伝票番号
		addSendValues("denNoOld", swkDenNo); // 更新元(GL_SWK_HDR)伝票番号
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}

				// A pattern always starts a new slip, so no update source number is kept.
				operation = "journalDictionary";
				swkDenNo = "";
				rowOperation = "";

				callPatternAfter(patternNo);
			}
		});
	}

	/**
	 * パターン選択の後続処理
	 * 
	 * @param patternNo 伝票番号(パターン)
	 */
	protected void callPatternAfter(final String patternNo) {

		try {

			// パターンのデータを処理
			Map<String, String> map = getResult();

			clearHeader();
			clearDetail();
			setHeaderByModifyValue(map);
			// Unlike callSlipAfter, the detail entry is filled from the initial defaults, not from
			// the pattern result.
			setDetailDataByModifyValue(mapInitDetailData);

			// 明細検索
			addSendValues("flag", "findSwkPtnDtl");
			addSendValues("denNo", patternNo);

			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				@Override
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// パターンから選択→明細挿入
					setSwkDtlTable(getResultList());

					// setting other data
					setOtherDataByModifyValue();

					newRowSlip();
					panel.dtSlipDate.requestTextFocus();
				}
			});
		} catch (ParseException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 伝票辞書パターンダイアログの生成
	 * 
	 * @return 伝票辞書パターンダイアログ
	 */
	protected CommonSlipInputPatternSarchDialogCtrl createPatternDialog() {
		return new CommonSlipInputPatternSarchDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
	}

	/**
	 * 「表示設定」ボタンの押下処理
	 */
	protected void btnDisplaySetting() {

		try {
			CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
				.getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));

			// 表示設定ダイアログを表示
			dialog.show(true);

			panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	// ---------------- 明細関連の処理 ----------------//

	/**
	 * 明細新規の押下処理
	 */
	protected void newRowSlip() {

		try {
			// The defaults are fetched again for the login company on every new row.
			rowOperation = "new"; // 明細操作区分

			Map<String, String> map = getDetailDataByLoginCompanyCode();
			setMapInitDetailData(map);

			clearDetail(); // 明細部表示クリア
			initDetailData(getMapInitDetailData());
			initByBtnRow();

			map = null;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 明細複写の押下処理
	 */
	protected void copyRowSlip() {

		if (!checkSettleRowSlip()) {
			return;
		}

		// Copy always appends the entry as a new row and never replaces the row at rowFlag.
		rowOperation = "copy"; // 明細操作区分

		Vector<String> nowRow = getDetailData(); // 追加データ取得
		Vector<Vector> cells = panel.getDs().getCells();
		cells.add(nowRow);

		panel.setJournalDataList(cells); // 行追加
		calculateSumKin(); // 金額合計
		rowOperation = "copy"; // 明細操作区分

		clearDetail(); // 表示クリア
		initDetailData(getMapInitDetailData());
		initByBtnRow();
	}

	/**
	 * 明細確定の押下処理
	 */
	protected void settleRowSlip() {

		try {

			if (!checkSettleRowSlip()) {
				return;
			}

			Vector<Vector> cells = panel.getDs().getCells();
			Vector<String> nowRow = getDetailData(); // 追加データ取得

			// 行追加
			if ("edt".equals(rowOperation)) {
				cells.set(rowFlag, nowRow); // 明細を更新
			} else if (cells != null) {
				cells.add(cells.size(), nowRow); // 明細に追加
			} else {
				cells = new Vector<>(); // 明細が無い場合
				cells.add(0, nowRow);
			}

			panel.setJournalDataList(cells); // 行追加
			calculateSumKin(); // 金額合計
			rowOperation = "settle"; // 明細操作区分

			clearDetail(); // 明細部表示クリア
			initDetailData(getMapInitDetailData());
			initByBtnRow();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 明細削除の押下処理
	 */
	protected void deleteRowSlip() {

        Object obj = null;
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[] { obj })) {
			return;
		}
		rowOperation = "del"; // 明細操作区分
		// Expects a selected row; get needs 0 <= curRow < row count.
		int curRow = panel.ssJournal.getCurrentRow();
		Vector<String> currentRowData = (Vector<String>) panel.getDs().getCells().get(curRow);

		try {
			// Column 81 holds the posting type. "AP" sends division "3" with columns 86/87, and
			// "AR" sends division "2" with columns 83/84. A failed unlock request is reported, but
			// the row below is still removed.
			if ("AP".equals(currentRowData.get(81))) { // 計上区分(買掛金)

				addSendValues("flag", "unlockOption");
				addSendValues("division", "3");
				addSendValues("denNo", currentRowData.get(86)); // 買掛金伝票番号
				addSendValues("gyoNo", currentRowData.get(87)); // 買掛金伝票行番号

				if (!request(TARGET_SERVLET)) {
					errorHandler(panel.getParentFrame());
				}

			} else if ("AR".equals(currentRowData.get(81))) { // 計上区分(売掛金)

				addSendValues("flag", "unlockOption");
				addSendValues("division", "2");
				addSendValues("denNo", currentRowData.get(83)); // 売掛金伝票番号
				addSendValues("gyoNo", currentRowData.get(84)); // 売掛金伝票行番号

				if (!request(TARGET_SERVLET)) {
					errorHandler(panel.getParentFrame());
				}
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		Vector<Vector> cells = panel.getDs().getCells();
		cells.remove(curRow);
		panel.setJournalDataList(cells);

		clearDetail(); // 明細クリア
		initDetailData(getMapInitDetailData());
		calculateSumKin(); // 金額再計算
		initByBtnRow();
	}

	/**
	 * 明細データの選択の押下処理
	 */
	protected void setCurrentRowToDetail() {
		try {
			clearDetail(); // 明細部を初期化

			int nowRow = panel.ssJournal.getCurrentRow();

			// With no selected row, the detail entry returns to its initial values.
			if (nowRow < 0) {
				initDetailData(mapInitDetailData);
				return;
			}

			panel.btnUp.setEnabled(true);
			panel.btnDown.setEnabled(true);

			// Down is disabled on the last row and Up on the first. A single row disables both.
			if (nowRow == panel.ssJournal.getNumRows() - 1) {
				panel.btnDown.setEnabled(false);
			}

			if (nowRow == 0) {
				panel.btnUp.setEnabled(false);
			}

			// Remembered so settleRowSlip can overwrite this row while rowOperation is "edt".
			rowFlag = nowRow;
			rowOperation = "edt"; // 明細操作区分

			Vector<String> currentRow = (Vector<String>) panel.getDs().getCells().get(nowRow); // 現在行からデータ取得
			setDetailDataByCurrentRow(currentRow); // 現在行のデータを明細部に設定
			panel.btnCopyRow.setEnabled(true);
			panel.btnDeleteRow.setEnabled(true);
			lockComponent(currentRow); // コンポーネントロック
			calculateSumKin(); // 金額再計算

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	// ---------------- フォーカス関連の処理 ----------------//
	/**
	 * 計上日でフォーカスアウトした時の処理
	 */
	protected void lostDtSlipDateFocus() {
		String strDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);

		// 計上日の必須チェック
		if (isNullOrEmptySlipDate()) {
			// An empty date returns before oldDtSlipDate is updated, so the next non-empty date is
			// compared with the last valid one.
			return;
		}

		// 計上日編集フラグ
		if (!"".equals(strDtSlipDate)) {
			// processClosingEntry runs only when the date differs from the value at the previous
			// focus loss.
			if (!oldDtSlipDate.equals(strDtSlipDate)) // 計上日が変更された場合
			{
				processClosingEntry();
			}
		}

		oldDtSlipDate = strDtSlipDate;

		// Keeps the item-unit lookup on the current slip date.
		panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
	}

	/**
	 * 伝票摘要でフォーカスアウトをした時の処理
	 * 
	 * @return true:成功 false:失敗
	 */
	protected boolean lostSlipOutLineFocus() {
		String strTekKbn = "0"; // 摘要取得区分
		String strSlipTekCode = Util.avoidNull(panel.txtSlipOutLineCode.getValue());

		try {
			// An empty code keeps the current description and counts as success.
			if (strSlipTekCode.equals("")) {
				return true;
			}

			String value = getSlipTek(strSlipTekCode, strTekKbn);

			// 該当無しの場合
			if (value.equals("")) {
				panel.txtSlipOutLine.setValue(value);
				return false;
			}

			panel.txtSlipOutLine.setValue(value);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 計上会社のフォーカスアウトをした時の処理
	 * 
	 * @param bfield 計上会社フィールド
	 * @return true:成功 false:失敗
	 */
	protected boolean lostAppropriateCompanyFocus(TButtonField bfield) {

		try {

			// 計上日の必須チェック
			if (!isNullOrEmptySlipDate()) {

				Map<String, String> map = getDetailDataByAppropriateCompany();

				// 処理失敗の場合
				if (map == null) {
					initDetailData(mapInitDetailData);
				}
				// 存在する場合
				else if (isExist(map, bfield, "C00570")) {

					initDetailData(map);

					// If replacement is not allowed, the field is cleared and the defaults are
					// restored. changedDetailDepartment still runs afterwards.
					if (!isAppropriateCompanyReplace()) {
						showMessage(panel, "W00107");
						bfield.clearOldText();
						bfield.requestTextFocus();
						bfield.setNoticeValue("");
						initDetailData(mapInitDetailData);
					}

					changedDetailDepartment(); // 部門変更

				} else {
					initDetailData(mapInitDetailData);
				}
			}

			calculateSumKin(); // 金額再計算

			return true;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

}
