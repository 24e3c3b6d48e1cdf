/*
 * Runs the controller side of a transfer-slip entry screen. It creates the panel and loads
 * defaults from GL0030InputTransferSlipListServlet. The user fills a one-line input area, and each
 * confirmed line becomes a string Vector that is appended to the journal table or replaces one of
 * its rows. Every server exchange follows the same order: addSendValues for each parameter, then
 * request or requestAsync, then getResult or getResultList; a new exchange should not be queued
 * before the previous result has been read. Rows keep fixed column positions 0 to 93, shared by
 * getDetailData, setDetailDataByCurrentRow, setSwkDtlTable, calculateSumKin, isZeroNumDifference
 * and getSwkDtlData, so moving a column means changing all of them. Fields such as operation,
 * rowOperation, rowFlag, swkDenNo, the number formats and the tax flags carry state between focus
 * handlers, button handlers and async listeners; registration validates everything, then sends one
 * 36-value header and one 64-value array per row.
 */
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
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import java.text.DecimalFormat;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import java.util.Date;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import java.util.Iterator;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import com.klg.jclass.table.JCCellRange;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * All server traffic, messages and word lookups go through helpers inherited from TPanelCtrlBase
 * (addSendValues, request, requestAsync, getResult, showMessage, errorHandler, getWord). Every
 * method is protected or public, so a subclass can replace any step. Several hooks here return
 * fixed or pass-through values: getHm1NumValue, getSpreadHm1NumValue, setHm1NumValue,
 * setHm1Editable and the dialog factories.
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

	/** PG-ID */
	protected String programId = getProgramCode();

	/** サーブレット名 */
	protected static final String TARGET_SERVLET = "GL0030InputTransferSlipListServlet";

	/**
	 * Lower bound for the per-side tax sums checked in checkSettleSlip. If the debit or credit sum
	 * of column 19 falls below this value, or rises above MAX, registration stops with message
	 * W00292. The bounds are not mirror images: MIN allows twelve integer digits, MAX thirteen.
	 */
	protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

	/** Maximum amount */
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

	/** 消費税区分 */
	protected String taxKbn = "2";

	/** 消費税関連の区分 */
	protected String usKbn = "0";

	/** 仕訳辞書　管理1フラグ */
	protected String hmFlg1 = "";

	/** 仕訳辞書　管理2フラグ */
	protected String hmFlg2 = "";

	/** 仕訳辞書　管理3フラグ */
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
	 * Default column widths, used by initPanel when the server reports no saved layout (WIDTH_FLAG
	 * is not "1"). An empty entry gives that column no width value, and editColmnMap later forces
	 * some entries to "0". Entries 8 and 9 are blanked in initCtrlData when the company does not
	 * use breakdown items. The array belongs to the instance, so that change affects only this
	 * screen.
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
		// initCtrl must run first, because initCtrlData and every later method dereference panel,
		// which stays null until initCtrl assigns it.
		initCtrl();
		initCtrlData();
	}

	/**
	 * 画面項目の設定初期化
	 */
	protected void initCtrlData() {
		try {
			// The finally block resets the wait cursor, so it is restored whether initialization
			// succeeds, stops early on a server error code, or throws.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Read once from the company info. checkSettleRowSlip also consults this flag to
			// decide whether an empty breakdown item code blocks row confirmation.
			isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
			if (!isUseBreakDownItem) {
				// Indexes 8 and 9 are the breakdown item code and name columns, whose titles
				// getSpreadTitle builds from CMP_UKM_NAME. Blanking them here removes their
				// default widths before editColmnMap turns INIT_WIDTHS into the column map.
				INIT_WIDTHS[8] = "";
				INIT_WIDTHS[9] = "";
			}

			// initPanel loads the server defaults and sets the slip date from CLOSE_DATE.
			// setCtrlItemUnitCondition runs after it because it copies that slip date into the
			// account item search parameters.
			initPanel(); // 画面データの初期化
			setCtrlItemUnitCondition(); // 品目単位選択状態の設定

		} catch (Exception e) {
			// Any exception from either step, including the ParseException and IOException that
			// initPanel declares, is reported with message E00010 and does not propagate out of
			// the constructor.
			errorHandler(panel.getParentFrame(), e, "E00010");
		} finally {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * 各部品生成
	 */
	public void initCtrl() {
		// The panel is built with a reference to this controller; every later field access goes
		// through this single panel instance.
		panel = new GL0030InputTransferSlipListPanel(this);
	}

	/**
	 * 品目単位選択状態の設定
	 */
	public void setCtrlItemUnitCondition() {
		// Sets the account item selector's search parameters for this screen: the login company,
		// the slip date string, fixed flags, and empty strings for the filters left open. The slip
		// date string is empty when no date is chosen, because getCalendarComponentValue returns
		// "" for null. changedDetailCompany and setDetailDataByCurrentRow later replace the
		// company code, and lostDtSlipDateFocus replaces the slip date.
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

		// A synchronous init request. The returned map supplies the currency settings, header
		// defaults, input-area defaults and column layout, and is also kept as CMP_MST_MAP.
		String strFlag = "init";
		addSendValues("flag", strFlag);
		addSendValues("prgId", programId);

		// A failed request is reported through errorHandler(panel); the method still reads
		// getResult afterwards.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		Map<String, String> map = getResult();
		// CMP_MST_MAP stays referenced for the life of the screen. getGlSwkHdrData takes DEP_CODE
		// and EMP_CODE from it, editColmnMap zeroes columns whose names are empty in it, and
		// getSpreadTitle reads column titles from it.
		CMP_MST_MAP = map;

		// エラー処理
		String strErrorCode = map.get("ERROR_CODE");
		String strErrorFlag = map.get("ERROR_FLAG");

		// When the server returns an ERROR_CODE, initForConfirm shows the matching message chosen
		// by ERROR_FLAG, and disabledAll locks every control. All remaining initialization is
		// skipped, so the screen stays unusable.
		if (strErrorCode != null) {
			initForConfirm(strErrorCode, strErrorFlag);
			disabledAll();
			return;
		}

		// Order matters here. setInitOtherData sets baseCurrencyCode, the number formats and
		// mapInitDetailData, which initHeadData, initDetailData and the calculateSumKin call at
		// the end of initDetailData all read.
		setInitOtherData(map); // その他データの初期化
		initHeadData(map); // ヘッダデータの初期化

		// Fills the input area from the init map itself. Later resets use mapInitDetailData, the
		// subset that setInitOtherData has just copied out of the same map.
		initDetailData(map); // 明細データの初期化

		// 明細のテーブル初期化
		setSwkDtlTable(new ArrayList<>());

		// 列幅取得区分
		if ("1".equals(map.get("WIDTH_FLAG"))) {
			// WIDTH_FLAG "1" means the init map itself carries the column layout, so it is handed
			// straight to the panel. Otherwise INIT_WIDTHS goes through editColmnMap, which also
			// zeroes the columns of items the company has not named.
			panel.setJournalTableColumn(map); // 列幅表示・非表示の初期化
		} else {
			panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS)); // 列幅表示・非表示の初期化
		}
		// Enables the slip and row buttons, zeroes the five total fields and focuses the slip
		// date. It runs last, after all data has been placed.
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
		// Asks for confirmation (Q00018) before the current slip is discarded; declining leaves
		// the screen and all controller state as they were.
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
		// Mode "2" opens an existing slip for modification; on success callSlip keeps the chosen
		// number in swkDenNo and sets operation to "modifySlip".
		callSlip("2", "modifySlip");
	}

	/**
	 * 複写の押下処理
	 */
	protected void copySlip() {
		// Mode "1" copies an existing slip; on success callSlip empties swkDenNo, so later
		// denNoOld values sent by this screen do not refer to the source slip.
		callSlip("1", "copySlip");
	}

	/**
	 * 選択・複写ボタンの共通処理
	 * 
	 * @param mode モード（1:複写 2:変更）
	 * @param opt 操作区分
	 */
	protected void callSlip(final String mode, final String opt) {

		// The search dialog is given data kind "13" and slip flag "1". These match the literals
		// this screen writes into the header (indexes 11 and 16) and each detail array (indexes 31
		// and 32).
		CommonSlipInputSeachDialogCtrl dialog = createSlipDialog();
		dialog.setModal(mode);
		dialog.setSwkDataKbn("13");
		dialog.setSlip("1");
		dialog.show();

		// A cancelled dialog sends nothing and leaves operation, swkDenNo and rowOperation
		// unchanged.
		if (!dialog.isSettle()) {
			return;
		}

		// slipNo is final so the anonymous listener below can still use it after callSlip has
		// returned.
		final String slipNo = dialog.getSlipCode();
		addSendValues("flag", opt);
		addSendValues("prgId", programId);
		addSendValues("denNo", slipNo); // 選択・複写する伝票番号
		// denNoOld carries the slip number currently being edited, which is empty for a new,
		// copied or pattern-based slip. It is sent together with the number of the slip being
		// loaded.
		addSendValues("denNoOld", swkDenNo); // 更新元(GL_SWK_HDR)伝票番号
		// requestAsync returns at once. The state changes below happen only inside after(), once
		// the response has arrived, and only when it succeeded.
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}
				// operation must be set before callSlipAfter runs, because setHeaderByModifyValue,
				// setOtherDataByModifyValue and setSwkDtlTable all branch on "modifySlip" or
				// "copySlip". rowOperation is cleared so no earlier edit mode leaks into the
				// loaded slip.
				operation = opt;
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

		// The slip header map is read from the response to callSlip's request. It has to be taken
		// before addSendValues below queues the next request.
		try {
			// 選択・複写のデータを処理
			Map<String, String> map = getResult();

			// Both areas are cleared first, so fields that the loaded slip leaves empty do not
			// keep values from the previous slip.
			clearHeader();
			clearDetail();
			setHeaderByModifyValue(map);
			// setDetailDataByModifyValue only forwards to initDetailData. The input area therefore
			// takes its company, department, currency and management item settings from the loaded
			// slip's map.
			setDetailDataByModifyValue(map);

			// 明細検索
			addSendValues("flag", "findSwkDtl");
			// A second request chained after the first loads the slip's rows by number. The table
			// is filled only if this request also succeeds.
			addSendValues("denNo", slipNo);

			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				@Override
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// setSwkDtlTable converts and formats every server row. In copySlip mode it
					// also blanks column 81, so copied rows lose their AP/AR balance-row marker.
					setSwkDtlTable(getResultList());

					// Enables slip deletion only in modify mode, disables row copy and delete, and
					// recalculates the totals over the loaded rows.
					setOtherDataByModifyValue();

					// newRowSlip fetches the login-company defaults again and resets the input
					// area, so the user starts a fresh line below the loaded rows. Focus then
					// moves to the slip date.
					newRowSlip();
					panel.dtSlipDate.requestTextFocus();
				}
			});
		} catch (ParseException ex) {
			// setHeaderByModifyValue can throw ParseException when it parses DEN_DATE in modify
			// mode.
			errorHandler(ex);
		}
	}

	/**
	 * 伝票表ダイアログの生成
	 * 
	 * @return スリップダイアログ
	 */
	protected CommonSlipInputSeachDialogCtrl createSlipDialog() {
		// A factory method, so a subclass can supply its own search dialog. The dialog receives
		// the parent frame and the slip number field.
		return new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
	}

	/**
	 * 削除の押下処理
	 */
	protected void deleteSlip() {
		// Confirmation Q00007 guards deletion; declining sends nothing.
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		// The number comes from the header field, which setHeaderByModifyValue fills in modify
		// mode. The slip delete button is enabled only in that mode (setOtherDataByModifyValue)
		// and is disabled again by initOtherData.
		final String strSwkDenNo = panel.ctrlSlipNumber.getValue();

		addSendValues("flag", "deleteSlip");
		addSendValues("denNo", strSwkDenNo);
		addSendValues("prgId", programId);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				// On failure the slip stays on screen as loaded and none of the state below is
				// reset.
				if (!isSuccess) {
					errorHandler(panel);
					return;
				}

				// 画面情報を初期化
				slipDateOperationFlg = "fainaraiz";
				// swkDenNo is cleared before newSlipData runs, so newSlipData sends empty denNo
				// and denNoOld. The "fainaraiz" flag set just above makes initHeadData keep the
				// slip date currently shown instead of resetting it to CLOSE_DATE, and newSlipData
				// sets the flag back to "initial" when it finishes.
				swkDenNo = "";
				rowOperation = "";

				// 伝票部の初期化
				newSlipData();
				// I00013 is shown only after the screen has been reset to a new slip.
				showMessage(panel.getParentFrame(), "I00013");
			}
		});

	}

	/**
	 * スリップの登録処理
	 */
	protected void settleSlip() {
		// Slip-level checks run first: slip date, server period checks for every company involved,
		// slip summary, at least one row, debit/credit balance, tax range and a login-company row.
		// Each failure shows its own message and aborts before any confirmation is asked.
		if (!checkSettleSlip()) {
			return;
		}

		if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
			return;
		}

		String strKaiCode = getLoginUserCompanyCode(); // ログイン会社コード
		// settleFlag starts at "0" and becomes "1" once any row belongs to a company other than
		// the login company. It is sent with the slip as its own parameter.
		String settleFlag = "0";
		// The header is sent HTML-escaped, but checkSlip below receives the raw array.
		String[] glSwkHdr = getGlSwkHdrData();
		String strGlSwkHdr = StringUtil.toHTMLEscapeString(glSwkHdr);
		// The table's cell vector is read directly; each element is one row Vector in the layout
		// that getDetailData builds.
		Vector spreadData = panel.getDs().getCells();

		List<String[]> list = new ArrayList<>();

		for (int count = 0; count < spreadData.size(); count++) {
			String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
			list.add(swkDtl);

			// swkDtl[42] is filled from row column 0, the row's company code. Example: with login
			// company A and rows for A, A and B, the flag turns "1" at the third row and never
			// returns to "0".
			if (!strKaiCode.equals(swkDtl[42])) {
				settleFlag = "1";
			}
		}

		// A server-side content check on the unescaped arrays runs before anything is queued for
		// registration. A non-empty message list is shown and aborts here.
		if (!checkSlip(glSwkHdr, list)) {
			return;
		}

		addSendValues("flag", "settleSlip");
		// operation is sent as it stands: "modifySlip", "copySlip", "journalDictionary", or empty
		// for a slip started fresh.
		addSendValues("operation", operation);
		addSendValues("prgId", programId);
		addSendValues("glSwkHdr", strGlSwkHdr);
        String[] swkDtlDetail = null;

        // Each row is queued under the same key "swkDtl", one value per row, in table order.
        for (int count = 0; count < list.toArray().length; count++) {
            swkDtlDetail = (String[]) list.toArray()[count];
            addSendValues("swkDtl", StringUtil.toHTMLEscapeString(swkDtlDetail));
        }

        // A selected print-stop box is sent as "1". The same box decides, after registration,
        // whether a preview is downloaded.
        String strChkPrintFlag = "0";

        if (panel.chkPrintSlipStop.isSelected()) {
            strChkPrintFlag = "1";
        }

        addSendValues("chkPrintSlipStop", strChkPrintFlag);
        addSendValues("settleFlag", settleFlag);

		// After a successful registration, the response map carries the registered slip number
		// under "denNo".
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			@Override
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}

				// Only when printing is not suppressed, a preview of the registered slip is
				// downloaded through the same servlet. The request uses flag "preview", title code
				// C02195 and the login company.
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
				// The same reset as after deletion: keep the slip date, forget the slip number and
				// row mode, then start a fresh slip and show I00013.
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
		// Pattern search uses the same data kind "13" and slip flag "1" as the slip search.
		CommonSlipInputPatternSarchDialogCtrl dialog = createPatternDialog();
		dialog.setSwkDataKbn("13");
		dialog.setSlip("1");
		dialog.show();

		if (!dialog.isSettle()) {
			return;
		}

		final String patternNo = dialog.getSlipCode();
		// Loads a stored pattern by its number; denNoOld again carries the slip currently being
		// edited.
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

				// "journalDictionary" changes where getDetailData and setDetailDataByCurrentRow
				// keep the three non-accounting flags: columns 76 to 78 instead of 78 to 80.
				// operation is not reset until newSlipData, so rows added later in the same slip
				// use this layout too.
				operation = "journalDictionary";
				swkDenNo = "";
				rowOperation = "";

				// callPatternAfter reads the pattern header from this response before queuing the
				// detail request.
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

		// Header fields come from the pattern map. Because operation is "journalDictionary",
		// setHeaderByModifyValue leaves the slip number empty and the modify count at "0", and the
		// shown slip date is kept.
		try {

			// パターンのデータを処理
			Map<String, String> map = getResult();

			clearHeader();
			clearDetail();
			setHeaderByModifyValue(map);
			// Unlike callSlipAfter, the input area is reset from mapInitDetailData, the
			// login-company defaults, and not from the pattern map.
			setDetailDataByModifyValue(mapInitDetailData);

			// 明細検索
			addSendValues("flag", "findSwkPtnDtl");
			// Pattern rows are fetched with flag "findSwkPtnDtl" and formatted by setSwkDtlTable
			// like slip rows. Column 81 is kept because operation is not "copySlip".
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
			// The dialog receives the program id, the default widths in WIDTHS and the current
			// pixel widths from getSpreadWidths. Both width arrays use the 45-entry order that
			// editColmnMap expects.
			CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
				.getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));

			// 表示設定ダイアログを表示
			dialog.show(true);

			// After show returns, the dialog's getInfo array is mapped to WIDTH_ keys by
			// editColmnMap and applied to the journal table. Unnamed item columns are forced to
			// "0" again.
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
			// rowOperation "new" makes the next getDetailData build a fresh row with blank hidden
			// columns, instead of copying them from row rowFlag.
			rowOperation = "new"; // 明細操作区分

			// The login-company defaults are fetched from the server again and copied into
			// mapInitDetailData, so later resets see current values.
			Map<String, String> map = getDetailDataByLoginCompanyCode();
			setMapInitDetailData(map);

			clearDetail(); // 明細部表示クリア
			// initDetailData refills the input area, then initByBtnRow disables the row buttons
			// and clears the table selection.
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

		// Copy uses the same field validation as confirm, and nothing is added if any check fails.
		if (!checkSettleRowSlip()) {
			return;
		}

		// Set before getDetailData, so the copy is built in the new-row branch: hidden columns 46
		// to 89 are blank except the company, decimals and flags, even if the input area was
		// showing an existing row. An AP/AR marker in column 81 is therefore not copied.
		rowOperation = "copy"; // 明細操作区分

		Vector<String> nowRow = getDetailData(); // 追加データ取得
		Vector<Vector> cells = panel.getDs().getCells();
		// The copy is appended at the end. The row it came from, if any, is left unchanged in the
		// table.
		cells.add(nowRow);

		panel.setJournalDataList(cells); // 行追加
		// Totals are recalculated while the input area still holds the copied values, so that line
		// is counted twice for a moment. The initDetailData call below recalculates again with an
		// empty input area.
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

			// Confirms the input area into the table, but only after the field checks in
			// checkSettleRowSlip pass.
			if (!checkSettleRowSlip()) {
				return;
			}

			Vector<Vector> cells = panel.getDs().getCells();
			Vector<String> nowRow = getDetailData(); // 追加データ取得

			// 行追加
			if ("edt".equals(rowOperation)) {
				// "edt" replaces row rowFlag, the row that setCurrentRowToDetail copied into the
				// input area. Any other mode appends a new row at the end.
				cells.set(rowFlag, nowRow); // 明細を更新
			} else if (cells != null) {
				cells.add(cells.size(), nowRow); // 明細に追加
			} else {
				// Reached only when the data source returns no cell vector at all; a single-row
				// vector is created.
				cells = new Vector<>(); // 明細が無い場合
				cells.add(0, nowRow);
			}

			panel.setJournalDataList(cells); // 行追加
			calculateSumKin(); // 金額合計
			// "settle" differs from "edt", so the next getDetailData builds a fresh row unless a
			// table row is selected again.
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
		// obj is null, so the confirmation message receives a single null argument.
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[] { obj })) {
			return;
		}
		rowOperation = "del"; // 明細操作区分
		// The table's current row is used both to read the row data and, below, as the index to
		// remove.
		int curRow = panel.ssJournal.getCurrentRow();
		Vector<String> currentRowData = (Vector<String>) panel.getDs().getCells().get(curRow);

		try {
			// Column 81 holds "AP" or "AR" only for rows added from the payable or receivable
			// balance dialogs. Before such a row is removed, the server is asked to unlock its
			// source line: division "3" with columns 86 and 87 for AP, and division "2" with
			// columns 83 and 84 for AR. Both row builders put the dialog values data[5] and
			// data[6] in those columns.
			if ("AP".equals(currentRowData.get(81))) { // 計上区分(買掛金)

				addSendValues("flag", "unlockOption");
				addSendValues("division", "3");
				addSendValues("denNo", currentRowData.get(86)); // 買掛金伝票番号
				addSendValues("gyoNo", currentRowData.get(87)); // 買掛金伝票行番号

				// A failed unlock request is reported, but the row is still removed below.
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

		// Every kind of row is removed from the cell vector, and setJournalDataList redraws the
		// table from the shortened vector.
		Vector<Vector> cells = panel.getDs().getCells();
		cells.remove(curRow);
		panel.setJournalDataList(cells);

		clearDetail(); // 明細クリア
		initDetailData(getMapInitDetailData());
		// Totals are recalculated after the input area was reset, so the removed row no longer
		// contributes.
		calculateSumKin(); // 金額再計算
		initByBtnRow();
	}

	/**
	 * 明細データの選択の押下処理
	 */
	protected void setCurrentRowToDetail() {
		try {
			// clearDetail also sets rowFlag to -999 and isSelectedZanDetail to false before the
			// selected row is loaded.
			clearDetail(); // 明細部を初期化

			int nowRow = panel.ssJournal.getCurrentRow();

			// With no selected row (getCurrentRow below 0), the input area returns to the
			// login-company defaults and no row enters edit mode.
			if (nowRow < 0) {
				initDetailData(mapInitDetailData);
				return;
			}

			// Up and down are first enabled, then switched off at the edges. Example: with three
			// rows, selecting row 2 disables down and selecting row 0 disables up; a single row
			// disables both.
			panel.btnUp.setEnabled(true);
			panel.btnDown.setEnabled(true);

			if (nowRow == panel.ssJournal.getNumRows() - 1) {
				panel.btnDown.setEnabled(false);
			}

			if (nowRow == 0) {
				panel.btnUp.setEnabled(false);
			}

			// rowFlag and "edt" together have three effects: calculateSumKin skips this row,
			// settleRowSlip replaces it, and getDetailData copies its hidden columns 46 to 89.
			rowFlag = nowRow;
			rowOperation = "edt"; // 明細操作区分

			Vector<String> currentRow = (Vector<String>) panel.getDs().getCells().get(nowRow); // 現在行からデータ取得
			setDetailDataByCurrentRow(currentRow); // 現在行のデータを明細部に設定
			panel.btnCopyRow.setEnabled(true);
			panel.btnDeleteRow.setEnabled(true);
			// Must run after setDetailDataByCurrentRow. It only locks fields for AP/AR rows, and
			// the editability set while loading the row would otherwise undo those locks.
			lockComponent(currentRow); // コンポーネントロック
			// Recalculated with this row excluded and its values now in the input area, so the row
			// is counted once, from the input area.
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
		// An empty string when no date is set.
		String strDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);

		// 計上日の必須チェック
		if (isNullOrEmptySlipDate()) {
			// With no date, the check has already shown W00034 and refocused the field, and
			// oldDtSlipDate is not updated.
			return;
		}

		// 計上日編集フラグ
		if (!"".equals(strDtSlipDate)) {
			// The closing-stage lookup runs only when the date differs from the last accepted
			// value, so leaving the field unchanged makes no server call.
			if (!oldDtSlipDate.equals(strDtSlipDate)) // 計上日が変更された場合
			{
				processClosingEntry();
			}
		}

		// Stored as the baseline for the next focus-out comparison.
		oldDtSlipDate = strDtSlipDate;

		// Keeps the account item search in step with the slip date just accepted.
		panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
	}

	/**
	 * 伝票摘要でフォーカスアウトをした時の処理
	 * 
	 * @return true:成功 false:失敗
	 */
	protected boolean lostSlipOutLineFocus() {
		// Summary kind "0" selects slip-header summaries in getSlipTek; row summaries use "1".
		String strTekKbn = "0"; // 摘要取得区分
		String strSlipTekCode = Util.avoidNull(panel.txtSlipOutLineCode.getValue());

		try {
			// An empty code is accepted without a lookup, and the summary text is left as it is.
			if (strSlipTekCode.equals("")) {
				return true;
			}

			String value = getSlipTek(strSlipTekCode, strTekKbn);

			// 該当無しの場合
			if (value.equals("")) {
				// getSlipTek returns "" in two cases: the code is unknown, after W00081 and focus
				// on the code field, or the slip date is missing. Either way the summary text is
				// cleared and false is returned.
				panel.txtSlipOutLine.setValue(value);
				return false;
			}

			panel.txtSlipOutLine.setValue(value);

		} catch (Exception e) {
			// Exceptions are reported, but the method still returns true.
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

				// Returns null when the company field is empty. Otherwise it returns the server's
				// defaults for that company, including existFlag.
				Map<String, String> map = getDetailDataByAppropriateCompany();

				// 処理失敗の場合
				if (map == null) {
					// An empty company sends the input area back to the login-company defaults.
					initDetailData(mapInitDetailData);
				}
				// 存在する場合
				else if (isExist(map, bfield, "C00570")) {

					// A known company fills the input area with that company's defaults. An
					// unknown one has already been cleared and reported by isExist, and the else
					// branch below restores the login defaults.
					initDetailData(map);

					// A company other than the login company must be accepted by the server
					// (isAppropriateCompanyReplace). If it is not, W00107 is shown, the field is
					// reset and focused, and the login defaults come back.
					if (!isAppropriateCompanyReplace()) {
						showMessage(panel, "W00107");
						bfield.clearOldText();
						bfield.requestTextFocus();
						bfield.setNoticeValue("");
						initDetailData(mapInitDetailData);
					}

					// Re-evaluates the department that initDetailData just set, which enables or
					// disables the account item selector.
					changedDetailDepartment(); // 部門変更

				} else {
					initDetailData(mapInitDetailData);
				}
			}

			// Runs even without a slip date, because the date check only guards the lookup.
			calculateSumKin(); // 金額再計算

			// Returns true even when the company was unknown or rejected; only an exception yields
			// false.
			return true;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

    /**
     * 計上部門フォーカスロスト処理
     */
    protected boolean lostAppropriateDepartmentFocus(TButtonField bfield) {

        try {

            // The value is read before getAppropriateDepartment, which may reset the field through
            // isExist when the code is unknown.
            String value = bfield.getValue();

            // An empty code gives "" without a request; an unknown code gives "" after W00081.
            String depName = getAppropriateDepartment();
            bfield.setNoticeValue(depName);

            // The account item selector is enabled only when code and name are both present now,
            // and is switched off when the code is empty.
            changedDetailDepartment();

            if (Util.isNullOrEmpty(value)) {
                bfield.clearOldText();
            }

            // 入力された場合かつ該当データなしの場合
            if ((!Util.isNullOrEmpty(value) || !Util.isNullOrEmpty(depName)) //
                && (Util.isNullOrEmpty(value) || Util.isNullOrEmpty(depName))) {
                // False when exactly one of code and name is empty, that is, a code was entered
                // but no department was found. Example: code "100" with name "" gives false, while
                // both empty or both filled gives true.
                return false;
            }

            return true;

        } catch (Exception e) {
            errorHandler(panel, e, "E00009"); // システムエラーが発生しました。
            return false;
        }

    }

    /**
     * 伝票明細－計上会社グループ変更処理
     */
    protected void changedDetailCompany() {

        // 経理会社コード・部門 コントロールの設定

        // 計上会社CODEのセット
        String compCode = panel.ctrlAppropriateCompany.getValue();
        // Points the account item search at the row's company, so item lookups use that company
        // and not the login company.
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);

    }

    /**
     * 伝票明細－配賦先／計上部門グループ変更処理
     */
    protected void changedDetailDepartment() {

        // 経理会社コード・部門 コントロールの設定
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        // The name comes from a lookup or a dialog. A non-empty code with an empty name leaves the
        // selector as it was.
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();

        if (Util.isNullOrEmpty(depCode)) {
            // With no department, the account item selector leaves edit mode.
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // 部門CODEのセット
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            // Viewの変更
            if (!panel.ctrlItemUnit.isEditable()) {
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 明細摘要フォーカスロスト処理
     * 
     * @return 明細摘要(true or false)
     */
    protected boolean lostRowMemoFocus() {

        // Summary kind "1" selects row summaries in getSlipTek.
        final String strTekKbn = "1";
        String strRowMemoCode = Util.avoidNull(panel.txtRowMemoCode.getValue());

        try {
            // ①コードが未入力の場合処理を行なわない。
            if (strRowMemoCode.equals("")) {
                return true;
            }
            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                // A missing slip date or company shows its check message, but true is still
                // returned.
                return true;
            }

            // ③コードに対する摘要名称を取得する。
            String value = getSlipTek(strRowMemoCode, strTekKbn);
            // ④③が0件の場合、前フィールドにフォーカス
            if (!value.equals("")) {
                // A found name goes into the row summary. "" means not found, after getSlipTek has
                // shown W00081 and focused the code, and false is returned with the old text left
                // in place.
                panel.txtRowMemo.setValue(value);
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            // Exceptions are reported and true is returned.
            return true;

        }
    }

    /**
     * 発生日フォーカス
     */
    protected void lostDtOccurrenceDateFocus() {

        try {
            // oldOccurrenceDate holds the last date for which rates were fetched. An unchanged or
            // cleared date skips the lookup and keeps that baseline.
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

            // 発生日変更無し、発生日クリアした
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            }
            // 伝票日付・計上会社が入力済の場合のみ取得する。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 画面項目に取得したデータを設定する。
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                // 設定値
                setDetailDataByOther(map);
                // The fetch runs only when slip date and company are set, because
                // getDetailDataByCurCode sends both together with the new occurrence date. The
                // baseline moves only when the fetch ran, so a skipped fetch is tried again on the
                // next focus-out.
                oldOccurrenceDate = occurrenceDate;
            }

            // Totals are refreshed even when the lookup was skipped for a missing date or company.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 通貨フォーカスを外した時の処理
     * 
     * @return 通貨(true or false)
     */
    protected boolean lostCurrencyFocus() {

        try {
            // With no currency, rate, base amount and tax amount are cleared, and both amounts are
            // locked, without any server call.
            if (panel.txtCurrencyCode.isEmpty()) {
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
            } else {
                // 画面項目に取得したデータを設定する。
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                // existFlag "0" means the currency is unknown: W00081 is shown, the field goes
                // back to its previous text and gets focus, and false is returned without touching
                // the amounts.
                if ("0".equals(map.get("existFlag"))) {
                    showMessage(panel, "W00081", "C00665");// 該当する{0}は存在しません。
                    panel.txtCurrencyCode.clearOldText();
                    panel.txtCurrencyCode.requestFocus();
                    return false;
                }
                // 設定値
                setDetailDataByOther(map);
            }
            // 合計再計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

        // Exceptions are reported, and true is returned in every path that does not return
        // earlier.
        return true;
    }

    /**
     * レートフォーカスロスト処理
     * 
     * @return true or false
     */
    protected boolean lostNumRateFocus() {

        try {

            // 変更無し場合
            if (!panel.numDtlRate.isValueChanged()) {
                // An unchanged rate causes no lookup and no recalculation.
                return true;
            }

            // レートが未入力の場合、各項目に初期情報を設定する。
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
                // An empty rate clears both amounts and locks them. The base currency's decimals
                // and format are restored, as initDetailData sets them.
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
                rowCurrencyNumberFormat = baseCurrencyNumberFormat;
                // No lookup is made for an empty rate. Otherwise getDetailDataByCurCode sends the
                // rate as numRate with commas removed, and the server's converted amounts are
                // applied, provided slip date and company are set.
                return true;
            }

            // 伝票日付・計上会社が入力済の場合のみ取得する。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // レート取得/再計算
                Map<String, String> map = getDetailDataByCurCode("lostNumRate");
                // 戻り値の設定
                setDetailDataByOther(map);
            }

            // 合計再計算
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

        return true;

    }

    /**
     * 消費税区分フォーカスロスト処理
     * 
     * @return true or false
     */
    protected boolean lostTaxDivisionFocus(TButtonField bfield) {

        // The label code passed to isExist for the not-found message.
        final String strMessageId = "C00573"; // 消費税区分

        try {

            // An empty tax code clears and locks the tax amount and returns the tax state to its
            // defaults (taxRate "0.0", taxKbn "2", usKbn "0"), the same values initDetailData
            // sets.
            if ("".equals(Util.avoidNull(bfield.getValue()))) {
                bfield.setNoticeValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                calculateSumKin();

                // 初期化
                taxRate = "0.0";
                taxKbn = "2";
                usKbn = "0";
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                // A missing slip date or company shows its check message and returns true without
                // a lookup.
                return true;
            }

            // コードに対する消費税区分の情報を取得する。
            Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

            // 0件の場合、前フィールドにフォーカス
            if (isExist(map, bfield, strMessageId)) {
                // A known code shows its short name and applies the returned tax rate, amounts and
                // division. An unknown code, with existFlag "0", has already been cleared by
                // isExist; the else branch clears the tax amount and returns false.
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                // 戻り値の設定
                setDetailDataByOther(map);

                // 合計再計算
                calculateSumKin();
            } else {
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            // Exceptions are reported and true is returned.
            return true;
        }
    }

    /**
     * 入力金額フォーカスロスト処理
     */
    protected void lostNumInputAmountFocus() {

        try {

            // 入力金額が未入力の場合
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                // An empty amount also clears tax and base amounts, then the totals are updated.
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");

                // 合計再計算
                calculateSumKin();
                return;
            }

            // 値が変わっていない場合
            if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyNumberFormat)) {
                // isValueChanged also reformats the field in the row currency format, and an
                // unchanged value skips the lookup. Example: "1234.56" with "#,##0" is shown as
                // "1,235".
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                // Without slip date and company, no lookup is made. Otherwise the server returns
                // base amount and tax for the new amount, and setDetailDataByOther formats and
                // applies them.
                return;
            }

            // 消費税額
            Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
            // 値設定/再計算
            setDetailDataByOther(map);

            // 合計再計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 消費税額フォーカスロスト処理
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {

        // Tax amount edits need no server call; only the totals change, and only when the value
        // differs from the old text.
        try {

            // 消費税額が未入力の場合
            if ("".equals(panel.numDtlTaxAmount.getValue())) {
                // 合計再計算
                calculateSumKin();
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }

            // 値が変わった場合
            if (isValueChanged(panel.numDtlTaxAmount, rowCurrencyNumberFormat)) {
                // 合計再計算
                calculateSumKin();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 邦貨金額フォーカスロスト処理
     */
    protected void lostNumJapaneseCurrencyAmountFocus() {

        // Base amount edits also only recalculate totals. The comparison and reformatting use the
        // base currency format, not the row's.
        try {

            // 邦貨金額が未入力の場合
            if ("".equals(panel.numDtlBaseAmount.getValue())) {
                // 合計再計算
                calculateSumKin();
                return;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }

            // 値が変わった場合
            if (isValueChanged(panel.numDtlBaseAmount, baseCurrencyNumberFormat)) {

                // 合計再計算
                calculateSumKin();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 顧客フォーカスを外した時の処理
     * 
     * @return 顧客(true or false)
     */
    protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
        try {
            // An empty code clears the shown name and is accepted.
            String value = Util.avoidNull(bfield.getValue());
            // ①顧客コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                // A missing slip date or company shows its check message and returns true.
                return true;
            }

            // ③顧客コードに対する顧客名称を取得する。
            String customer = getCustomer();

            // 名称が取得できた場合設定する。
            if (!customer.equals("")) {
                setNoticeValue(bfield, customer);
            } else {
                // getCustomer returned "" because the customer is unknown (isExist has already
                // reported it and cleared the field), so false is returned.
                return false;
            }

            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 従業員フォーカスを外した時の処理
     * 
     * @return 従業員(true or false)
     */
    protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {

        try {
            // The same flow as the customer handler, using getEmployee and its short name.
            String value = Util.avoidNull(bfield.getValue());
            // ①コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                return true;
            }
            // ③従業員コードに対する従業員名称を取得する。
            String employee = getEmployee();

            // 名称が取得できた場合設定する。
            if (!employee.equals("")) {
                // The name is looked up a second time here; getEmployee sends another request with
                // the same code.
                setNoticeValue(bfield, getEmployee());
            } else {
                return false;
            }

            return true;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 管理フォーカスを外した時の処理
     * 
     * @return true or false
     */
    protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {

        try {
            // An empty code clears the name and is accepted without a lookup.
            String value = Util.avoidNull(bfield.getValue());
            // ①コードが未入力の場合処理を行なわない。
            if (value.equals("")) {
                // 名称のクリア
                setNoticeValue(bfield, value);
                return true;
            }

            // 真の場合前ヘフォーカス
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {

                return true;
            }
            // ④管理コードに対する管理名称を取得する。

            Map<String, String> map = getManagementName(bfield, managementFlag);

            String strMessage = null;
            // The not-found label is the company's name for management item n plus the C00174
            // suffix; "kari1" to "kari6" select n. Any other flag leaves the label null.
            if ("kari1".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_1") + getWord("C00174");
            } else if ("kari2".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_2") + getWord("C00174");
            } else if ("kari3".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_3") + getWord("C00174");
            } else if ("kari4".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_4") + getWord("C00174");
            } else if ("kari5".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_5") + getWord("C00174");
            } else if ("kari6".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_6") + getWord("C00174");
            }

            // ⑤④が0件の場合、前フィールドにフォーカス
            if (isExist(map, bfield, strMessage)) {
                // A known code shows KNR_NAME_S. An unknown code has been reported with the label
                // above and cleared by isExist, and false is returned.
                setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
            } else {
                return false;
            }
            return true;

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
            return true;
        }
    }

    /**
     * 伝票備考検索ダイアログを表示<br>
     */
    protected void showSlipOutLineDialog() {

        // 会社コード
        String strkaiCode = getLoginUserCompanyCode();
        // データ区分
        String strDataKbn = "13";
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // The header summary dialog is filtered by the login company, data kind "13" and the slip
        // date. Without a slip date it does not open, and the check message is shown instead.
        try {
            if (!isNullOrEmptySlipDate()) {
                // ヘッダー摘要ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
                dialog.setKaiCode(strkaiCode);
                dialog.setDataKbn(strDataKbn);
                dialog.setSlipDate(strSlipDate);

                // An existing code pre-runs the search, so the dialog opens on it.
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(panel.txtSlipOutLineCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // On selection, info[0] holds the code and info[1] the name.
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                }

                // Focus returns to the code field whether or not something was chosen.
                panel.txtSlipOutLineCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 伝票計上会社選択ダイアログの表示
     * 
     * @param bfield
     */
    protected void showAppropriateCompanyDialog(TButtonField bfield) {

        // 基軸通貨
        String strCurCode = baseCurrencyCode;
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // The company dialog needs a slip date and is filtered by the base currency and that date.
        try {
            if (!isNullOrEmptySlipDate()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);
                dialog.setCurCode(strCurCode);
                dialog.setSlipDate(strSlipDate);

                // showDialog returns true only when the selection changed the field's value
                // compared with its previous text.
                boolean isSettle = showDialog(dialog, bfield);

                if (isSettle) {
                    String[] info = dialog.getCurrencyInfo();

                    // OLD CODEと異なる場合だけ
                    if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                        // The same code as before with no change flag leaves nothing to reload.
                        return;
                    }

                    // 選択された計上会社に応じて明細データを初期化する。
                    Map<String, String> map = getDetailDataByAppropriateCompany();
                    // Reloads the input-area defaults for the newly chosen company, as the
                    // focus-out handler does, then applies the same acceptance check.
                    initDetailData(map);

                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107");
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        initDetailData(mapInitDetailData);
                    }
                }
            }
            // Focus goes back to the company field on every path.
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 配賦部門先選択ダイアログの表示
     * 
     * @param bfield
     */
    protected void showAppropriateDepartmentDialog(TButtonField bfield) {

        try {
            // The department dialog is filtered by the row's company and the slip date. Unlike the
            // other dialogs here, it opens without checking that a slip date exists.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            String strkaiCode = panel.ctrlAppropriateCompany.getValue();
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            dialog.setKaiCode(strkaiCode);
            dialog.setSlipDate(strSlipDate);

            if (showDialog(dialog, bfield)) {

                // A changed department re-evaluates whether the account item selector is editable.
                changedDetailDepartment();

            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 明細摘要検索ダイアログを表示<br>
     */
    protected void showBtnRowMemoDialog() {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // データ区分
        String strDataKbn = "13";
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // The row summary dialog needs both slip date and company. It filters by the row's
        // company, whereas the slip summary dialog uses the login company.
        try {

            // ①伝票日付が未入力の場合処理を行なわない。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 明細摘要ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
                dialog.setKaiCode(strkaiCode);
                dialog.setDataKbn(strDataKbn);
                dialog.setSlipDate(strSlipDate);

                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(panel.txtRowMemoCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }

                panel.txtRowMemoCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 通貨検索ダイアログを表示<br>
     */
    protected void showBtnCurrencyDialog() {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        try {

            // ①伝票日付が未入力の場合処理を行なわない。
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 通貨ダイアログ
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CUR_MST);
                dialog.setKaiCode(strkaiCode);
                // 発生日が未入力の場合は伝票日付を使う
                String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                // The currency dialog uses the occurrence date when one is set, else the slip
                // date; getDetailBaseTax picks its conversion date the same way.
                date = Util.isNullOrEmpty(date) ? strSlipDate : date;
                dialog.setSlipDate(date);

                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                    dialog.setCode(panel.txtCurrencyCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtCurrencyCode.setValue(info[0]);

                    // Only the code is taken from the dialog. The rate and amounts are then
                    // fetched with flag "showBtnCurrencyDialog", applied, and the totals
                    // recalculated.
                    Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");
                    setDetailDataByOther(map);
                    // 合計再計算
                    calculateSumKin();
                }

                panel.txtCurrencyCode.requestFocus();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }
    }

    /**
     * 消費税区分コード検索ダイアログを表示<br>
     */
    protected void showCtrlTaxDivisionDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        // 勘定科目コード
        String strKmkCode = panel.ctrlItemUnit.getTItemField().getValue();

        // The sub item and breakdown item codes go to the tax dialog together with the account
        // item code.
        String strCtrlSubItem = panel.ctrlItemUnit.getTSubItemField().getValue();

        String strCtrlBreakDownItem = panel.ctrlItemUnit.getTBreakDownItemField().getValue();

        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.SZEI_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strCtrlSubItem);
                dialog.setUkmCode(Util.avoidNull(strCtrlBreakDownItem));

                boolean isSettle = showDialog(dialog, bfield);

                // A changed tax code triggers the same server recalculation as a focus-out,
                // followed by a totals update.
                if (isSettle) {
                    // 消費税額
                    Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                    // 設定値
                    setDetailDataByOther(map);
                    // 合計再計算
                    calculateSumKin();
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 顧客コード検索ダイアログを表示<br>
     */
    protected void showCtrlCustomerDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        // 勘定科目コード
        String strKmkCode = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());

        String strHkmCode = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());

        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

        // The customer dialog is filtered by company, slip date and the three item codes. The
        // selection is written into the field by showDialog, and no further lookup follows.
        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strHkmCode);
                dialog.setUkmCode(strUkmCode);

                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 従業員コード検索ダイアログを表示<br>
     */
    protected void showCtrlEmployeeDialog(TButtonField bfield) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // The employee dialog is filtered by the row's company and slip date, and needs both to be
        // set.
        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                showDialog(dialog, bfield);

            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

    /**
     * 管理コード検索ダイアログを表示<br>
     */
    protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {

        // 会社コード
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        // 伝票日付
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // The default dialog kind is KNR1_MST; "kari2" to "kari6" select KNR2_MST to KNR6_MST, and
        // an unknown flag keeps the default.
        int gamenFlag = REFDialogCtrl.KNR1_MST;
        if ("kari1".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR1_MST;
        } else if ("kari2".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR2_MST;
        } else if ("kari3".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR3_MST;
        } else if ("kari4".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR4_MST;
        } else if ("kari5".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR5_MST;
        } else if ("kari6".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR6_MST;
        }

        try {

            // 真の場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);

                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009"); // システムエラーが発生しました。
        }

    }

	/**
	 * Accounts Stage.
	 */
	protected void processClosingEntry() {
		try {
			// With closing entry checked, the accounting stage for the slip date is fetched. With
			// it unchecked, the stage field is cleared.
			if (panel.chkClosingEntry.isSelected()) {
				if (isNullOrEmptySlipDate()) {
					return;
				}

				// A synchronous lookup keyed by the login company and the slip date.
				String strFlag = "accountStage";
				String strKaiCode = getLoginUserCompanyCode();
				String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

				addSendValues("flag", strFlag);
				addSendValues("kaiCode", strKaiCode);
				addSendValues("slipDate", strSlipDate);

				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
				}

				Map<String, String> map = getResult();
				// Missing values become integers through Util.avoidNullAsInt. If KSD_KBN is less
				// than KSN_KBN, W00139 is shown and the date refocused, and the stage field keeps
				// its old value. Example: KSN_KBN 3 with KSD_KBN 2 warns, while KSN_KBN 2 with
				// KSD_KBN 3 puts 2 in the stage field.
				int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));

				if (strMaxAccountStage < strAccountStage) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					panel.numClosingAccountsStage.setValue(strAccountStage);
				}
			} else {
				panel.numClosingAccountsStage.setValue("");
			}
		} catch (IOException e) {
			// Only IOException is caught here.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Re-calculate Tax.
	 */
	protected void taxCalucration() {
		try {
			// usKbn "0" or empty, meaning no tax division is recorded for the line, skips the
			// recalculation entirely.
			if ("0".equals(usKbn) || Util.isNullOrEmpty(usKbn)) {
				return;
			}

			if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
				return;
			}

			// With a tax code, the server recomputes the tax under flag "changeTaxKeisan". Without
			// one, the tax amount is cleared and locked; the totals are refreshed either way.
			if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
				setDetailDataByOther(map);
			} else {
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);
			}

			calculateSumKin();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Change Debit Credit Kbn.
	 */
	protected void debitCreditKbn() {
		try {
			// Switching debit and credit only moves the input area's amount between the totals, so
			// no server call is needed.
			calculateSumKin();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Calculate Table Total Amount.
	 */
	protected void calculateSumKin() {

		// If the input area's base amount exceeds the allowed amount (Util.isOverAmount), all
		// three amounts are cleared, focus returns to the input amount, and the total fields keep
		// their previous values.
		if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
			panel.numDtlInputAmount.setValue("");
			panel.numDtlTaxAmount.setValue("");
			panel.numDtlBaseAmount.setValue("");
			panel.numDtlInputAmount.requestTextFocus();
			return;
		}

		// Six accumulators: base totals, base-currency tax totals, and the tax added separately
		// for exclusive lines, each kept per side.
		BigDecimal dtlDebitTotal = BigDecimal.ZERO;
		BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO;
		BigDecimal dtlCreditTotal = BigDecimal.ZERO;
		BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO;
		BigDecimal dtlTaxExDr = BigDecimal.ZERO;
		BigDecimal dtlTaxExCr = BigDecimal.ZERO;
		BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue();
		// The input area's tax, converted to base currency by getDetailBaseTax, which may call the
		// server for a foreign currency.
		BigDecimal dtlTax = getDetailBaseTax();

		// The input area counts as one line on the selected side; a line that is not debit is
		// added to credit.
		if (panel.rdoDebit.isSelected()) {
			dtlDebitTotal = dtlDebitTotal.add(dtlBase);
			dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);
		} else {
			dtlCreditTotal = dtlCreditTotal.add(dtlBase);
			dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
		}

		// A hook for subclasses; in this class it adds zero to the credit total.
		dtlCreditTotal = dtlCreditTotal.add(getHm1NumValue());

		// Tax is added on top of the side total only when tax-inclusive is not selected, because
		// an inclusive amount already contains it.
		if (!panel.rdoTaxInclusive.isSelected()) {
			if (panel.rdoDebit.isSelected()) {
				dtlTaxExDr = dtlTaxExDr.add(dtlTax);
			} else {
				dtlTaxExCr = dtlTaxExCr.add(dtlTax);
			}
		}

		JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// A missing data source is treated as an empty table.
		Vector<Vector> cells = ds == null ? new Vector(0) : ds.getCells();
		int count = -1;

		for (Vector rowVector : cells) {
			count++;

			// 現在修正中の行は除外
			if ("edt".equals(rowOperation) && (count == rowFlag)) {
				// The row loaded into the input area is skipped, because the input area already
				// stands for it. Example: with three rows while editing row 1, rows 0 and 2 are
				// counted plus the input area.
				continue;
			}

			// Column 53 "0" is debit; anything else, including "2", is added to credit.
			boolean isDebit = "0".equals(rowVector.get(53));

			// Debit rows take their base amount from column 18 and credit rows from column 21.
			// Column 93 is the base-currency tax that getDetailData writes.
			BigDecimal rowBase = DecimalUtil.toBigDecimal((String) rowVector.get(isDebit ? 18 : 21));
			BigDecimal rowBaseTax = DecimalUtil.toBigDecimal((String) rowVector.get(93));

			if (isDebit) {
				dtlDebitTotal = dtlDebitTotal.add(rowBase);
				dtlDebitTaxTotal = dtlDebitTaxTotal.add(rowBaseTax);
			} else {
				dtlCreditTotal = dtlCreditTotal.add(rowBase);
				dtlCreditTaxTotal = dtlCreditTaxTotal.add(rowBaseTax);
			}

			// 外税の行は税額を別に足しこむ
			if ("0".equals(rowVector.get(45))) {
				// Column 45 "0" marks a tax-exclusive row, whose tax is also added to that side's
				// total.
				if (isDebit) {
					dtlTaxExDr = dtlTaxExDr.add(rowBaseTax);
				} else {
					dtlTaxExCr = dtlTaxExCr.add(rowBaseTax);
				}
			}

			// A per-row hook, returning zero in this class, whose result is added to credit.
			dtlCreditTotal = dtlCreditTotal.add(getSpreadHm1NumValue(rowVector));
		}

		// The displayed totals include exclusive tax, and the tax fields show all tax. Example: a
		// debit row of 1,000 with exclusive tax 100 and a credit row of 1,100 without tax give
		// debit 1,100, debit tax 100, credit 1,100 and a difference of 0.
		panel.numDrAmountTotal.setNumberValue(dtlDebitTotal.add(dtlTaxExDr));
		panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);
		panel.numCrAmountTotal.setNumberValue(dtlCreditTotal.add(dtlTaxExCr));
		panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);
		// The difference is the debit total minus the credit total, both including exclusive tax.
		// checkSettleSlip separately requires the table-only difference from isZeroNumDifference
		// to be zero.
		panel.numDiffAmount.setNumberValue(dtlDebitTotal.add(dtlTaxExDr).subtract(dtlCreditTotal.add(dtlTaxExCr)));
	}

	/**
	 * Get Input Amount.
	 * 
	 * @return Amount
	 */
	protected BigDecimal getHm1NumValue() {
		// Returns zero in this class, so calculateSumKin adds nothing extra to the credit total; a
		// subclass can override it to include an extra input-area amount.
		return BigDecimal.ZERO;
	}

	/**
	 * Get Input Amount.
	 * 
	 * @param rowVector
	 * @return Amount
	 */
	protected BigDecimal getSpreadHm1NumValue(Vector rowVector) {
		// Per-row counterpart of getHm1NumValue, also zero here; both calculateSumKin and
		// isZeroNumDifference add its result to credit.
		return BigDecimal.ZERO;
	}

	/**
	 * Get Base Pcf Conv Amount.
	 * 
	 * @return Base Pcf Conv Amount
	 */
	protected BigDecimal getDetailBaseTax() {
		// The tax as entered, in the row currency.
		BigDecimal inputTax = panel.numDtlTaxAmount.getBigDecimalValue();

		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		String curCode = panel.txtCurrencyCode.getText();
		double rate = panel.numDtlRate.getDoubleValue();
		// The conversion date is the occurrence date if set, else the slip date, formatted by
		// DateUtil.toYMDHMSString.
		String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate
			.getValue() : panel.dtOccurrenceDate.getValue());

		// convertForeign returns the amount unchanged for the base currency and asks the server
		// otherwise. Example: a base-currency line with tax 80 returns 80 without any request.
		return new BigDecimal(convertForeign(inputTax.toPlainString(), rate, date, curCode, kaiCode));
	}

	/**
	 * 「Insert」「修正」ボタン処理<br>
	 * 决算仕分情报输入Check <br>
	 * 如果check错误,false返回
	 * 
	 * @return true:OK, false:NG
	 */
	protected boolean checkSettleRowSlip() {

		// Checks run in screen order and stop at the first failure, which shows a message, focuses
		// the field and returns false. itemName is shared across checks, but only one append
		// happens per call, because every append is followed by a return.
		String strCode = getWord("C00174");
		StringBuffer itemName = new StringBuffer("");

		// Company and department are always required.
		if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00570" });
			panel.ctrlAppropriateCompany.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00571" });
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		// The account item is always required. Its label in the message is the company's item name
		// plus the C00174 suffix.
		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
			itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// The sub item is required only when its field is editable. The breakdown item is required
		// only when the company uses breakdown items and that field is editable.
		if (panel.ctrlItemUnit.getTSubItemField().isEditable()) {
			if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
				itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}
		}

		if (isUseBreakDownItem && panel.ctrlItemUnit.getTBreakDownItemField().isEditable()) {
			if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
				itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}
		}

		// Currency code and rate are both required.
		if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.txtCurrencyCode.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numDtlRate.requestTextFocus();
			return false;
		} else if (!isPositiveNumber(panel.numDtlRate.getValue())) {
			// The rate must be greater than zero: "0" or "-1.5" shows W00160.
			super.showMessage(panel, "W00160");
			panel.numDtlRate.requestTextFocus();
			return false;
		}

		// The tax division is required only while its button is enabled, which changedDetailItem
		// decides from the account's tax flags.
		if (panel.ctrlTaxDivision.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00573" });
				panel.ctrlTaxDivision.requestTextFocus();
				return false;
			}
		}

		// When both amounts are given, the tax must be smaller than the amount in absolute value.
		// Example: amount 100 with tax 100 fails with W00261, while amount -100 with tax 50
		// passes.
		if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue())) {
			if (!Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
				BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
				BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();
				if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
					super.showMessage(panel, "W00261");
					panel.numDtlTaxAmount.requestFocus();
					return false;
				}
			}
		}

		// An empty base amount counts as zero through the obj2Str default "0.0". A zero base
		// amount fails; the message label and the focus depend on whether the base amount field is
		// editable, and focus goes to the input amount when it is locked.
		String numJapaneseCurrencyAmount = obj2Str(panel.numDtlBaseAmount.getValue(), "0.0");
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {

			String msgId = "C00576";

			if (panel.numDtlBaseAmount.isEditable() == false) {
				msgId = "C00574";
			}

			super.showMessage(panel, "I00002", new Object[] { msgId });

			if (panel.numDtlBaseAmount.isEditable() == false) {
				panel.numDtlInputAmount.requestTextFocus();
			} else {
				panel.numDtlBaseAmount.requestTextFocus();
			}

			return false;
		}

		// Customer and employee are required only while their buttons are enabled.
		if (panel.ctrlCustomer.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00786" });
				panel.ctrlCustomer.requestTextFocus();
				return false;
			}
		}

		if (panel.ctrlEmployee.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00697" });
				panel.ctrlEmployee.requestTextFocus();
				return false;
			}
		}

		// Management items 1 to 6 are required only when visible and enabled; each label comes
		// from KNR_NAME_n.
		if (panel.ctrlManagement1.isVisible()) {
			if (panel.ctrlManagement1.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement1.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement2.isVisible()) {
			if (panel.ctrlManagement2.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement2.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement3.isVisible()) {
			if (panel.ctrlManagement3.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement3.requestTextFocus();
					return false;
				}
			}
		}

		if (panel.ctrlManagement4.isVisible()) {
			if (panel.ctrlManagement4.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement4.requestTextFocus();
					return false;
				}
			}
		}
		if (panel.ctrlManagement5.isVisible()) {
			if (panel.ctrlManagement5.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement5.requestTextFocus();
					return false;
				}
			}
		}
		if (panel.ctrlManagement6.isVisible()) {
			if (panel.ctrlManagement6.getButton().isEnabled()) {
				if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
					itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
					super.showMessage(panel, "I00002", new Object[] { itemName });
					panel.ctrlManagement6.requestTextFocus();
					return false;
				}
			}
		}

		// The occurrence date is required when its calendar is enabled, which changedDetailItem
		// decides from the account's accrual-date flag.
		if (panel.dtOccurrenceDate.isEnabled()) {
			if (Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
				super.showMessage(panel, "W00034", new Object[] { "C00431" });
				panel.dtOccurrenceDate.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * Check Pack Insert.
	 * 
	 * @return true:OK false:NG
	 */
	protected boolean checkSettleSlip() {

		// Error message parameter
		Object obj = null;

		// 伝票日付
		if (isNullOrEmptySlipDate()) {
			return false;
		}

		// 伝票日付Check
		Map<String, String> dateMap = checkSlipDate();

		// checkSlipDate returns null only after an IOException, which falls to the final else and
		// shows W00138. Otherwise the "close", "fiscal" and "monthDay" entries are checked in that
		// order, and the first "wrong" stops registration.
		if (dateMap != null) {
			// 会計期間状態チェック
			if ("wrong".equals(dateMap.get("close"))) {
				super.showMessage(panel, "W00138");
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			// 決算仕訳チェック
			if ("wrong".equals(dateMap.get("fiscal"))) {
				super.showMessage(panel, "W00139", obj);
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			// 日付チェック
			if ("wrong".equals(dateMap.get("monthDay"))) {
				super.showMessage(panel, "W00140");
				panel.dtSlipDate.requestTextFocus();
				return false;
			}

			// Every row whose company in column 0 differs from the login company gets the same
			// date checks against its own company. One request is made per such row, so three rows
			// for company B cause three requests.
			Vector spreadData = panel.getDs().getCells();

			// 振替仕訳チェック
			for (int count = 0; count < spreadData.size(); count++) {
				String appropriateKaiCode = (String) ((Vector) spreadData.get(count)).get(0);

				if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {
					Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);

					// A null map for another company is treated like a closed period and shows
					// W00138.
					if (transferDateMap == null) {
						super.showMessage(panel, "W00138");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 会計期間状態チェック
					if ("wrong".equals(transferDateMap.get("close"))) {
						super.showMessage(panel, "W00138");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 決算仕訳チェック
					if ("wrong".equals(transferDateMap.get("fiscal"))) {
						super.showMessage(panel, "W00139");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

					// 日付チェック
					if ("wrong".equals(transferDateMap.get("monthDay"))) {
						super.showMessage(panel, "W00140");
						panel.dtSlipDate.requestTextFocus();
						return false;
					}

				}

			}

			// The slip summary text must be present; a summary code alone is not enough.
			if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
				super.showMessage(panel, "I00002", new Object[] { "C00569" });
				panel.txtSlipOutLine.requestFocus();
				return false;
			}

			Vector<Vector> rowData = panel.getDs().getCells();
			// At least one table row is required.
			if (rowData.size() == 0) {
				super.showMessage(panel, "I00002", new Object[] { "C01766" });
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			// 貸借Balance
			if (!isZeroNumDifference()) {
				// isZeroNumDifference recomputes the balance from the table rows only, so a line
				// still in the input area is not counted.
				super.showMessage(panel, "W00121");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			// Tax Amount Check
			BigDecimal taxDR = BigDecimal.ZERO;
			// Tax per side is summed from column 19 (tax in the row currency, commas removed),
			// skipping empty cells, and each sum must lie between MIN and MAX.
			BigDecimal taxCR = BigDecimal.ZERO;
			for (Vector cell : rowData) {
				if (Util.isNullOrEmpty(cell.get(19))) {
					continue;
				}

				if ("0".equals(cell.get(53))) {
					taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
				} else {
					taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
				}
			}
			if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
				|| taxCR.compareTo(MAX) == 1) {
				super.showMessage(panel, "W00292");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}
			// detailData Login KaiCodeによるCheck
			if (!chkLoginKaiCodeByDetailData()) {
				// At least one row must belong to the login company.
				super.showMessage(panel, "W00122");
				panel.ctrlAppropriateDepartment.requestTextFocus();
				return false;
			}

			return true;
		} else {
			// システムError
			super.showMessage(panel, "W00138");
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
	}

	/**
	 * Get Slip Date.
	 * 
	 * @return Map
	 */
	protected Map<String, String> checkSlipDate() {

		// Sends the login company, the slip date, the closing-entry flag and stage, and cmpKisyu
		// from mapInitDetailData. checkSettleSlip reads the "close", "fiscal" and "monthDay"
		// entries of the returned map.
		try {
			// parameter settings
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);
			// Accounts Stage Entry
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// 年度(取得情報の年度を参照)
			addSendValues("cmpKisyu", Util.avoidNull(mapInitDetailData.get("cmpKisyu")));

			request(TARGET_SERVLET);

			return getResult();

		} catch (IOException e) {
			// Only IOException produces null here, and checkSettleSlip reports that as W00138.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return null;
		}

	}

	/**
	 * Get Transfer Slip Date.
	 * 
	 * @param appropriateKaiCode
	 * @return Map
	 */
	protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {

		// The same request as checkSlipDate, but for a company code taken from a row. The slip
		// date and closing settings are those of the current slip.
		try {
			// parameter settings
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);
			// Accounts Stage Entry
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// 年度(取得情報の年度を参照)
			addSendValues("cmpKisyu", Util.avoidNull(mapInitDetailData.get("cmpKisyu")));

			request(TARGET_SERVLET);

			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return null;
		}

	}

	/**
	 * detailData Login KaiCode Check<br>
	 * <br>
	 * return true:OK false:NG
	 * 
	 * @return boolean
	 */
	protected boolean chkLoginKaiCodeByDetailData() {
		// True as soon as one row's column 0 equals the login company code; an empty or missing
		// table gives false.
		String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());

		Vector spreadData = panel.getDs().getCells();

		if (spreadData != null) {
			Vector rowData = null;
			for (int count = 0; count < spreadData.size(); count++) {
				// 社コードの入力Checkを行う
				rowData = (Vector) spreadData.get(count);
				if (strLoginKaiCode.equals(rowData.get(0))) {
					return true;
				}
			}
			// loginKaiCodeなしのため条件不整合
			return false;
		} else {
			// loginKaiCodeなしのため条件不整合
			return false;
		}
	}

	/**
	 * 表头部分清除方法
	 */
	protected void clearHeader() {
		// slip番号
		panel.ctrlSlipNumber.setValue("");
		// 伝票修正回数
		panel.numNumberOfSlipModify.setValue("0");
		// 証憑番号
		panel.ctrlEvidenceNumber.setValue("");
		// 件名
		panel.txtSlipOutLineCode.setValue("");
		// clearHeader resets header values only, and leaves editability and visibility to
		// initHeadData or setHeaderByModifyValue. It sets the stage to "0", while initHeadData
		// sets it to "" when closing entries are shown.
		panel.txtSlipOutLine.setValue("");
		// 決算仕訳
		panel.chkClosingEntry.setSelected(false);
		// 決算期
		panel.numClosingAccountsStage.setValue("0");
	}

    /**
     * 明細を新規状態にする。
     */
    protected void clearDetail() {
        // clearDetail empties every input-area value and makes the account item editable. The
        // editability of the other fields is left to initDetailData or setDetailDataByCurrentRow,
        // which callers run right after it.
        panel.ctrlItemUnit.clearCode();// 勘定科目
        panel.ctrlItemUnit.getTItemField().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().setEditable(true);
        panel.txtRowMemoCode.setValue("");// 行摘要コード
        panel.txtRowMemo.setValue("");// 行摘要
        setCalendarComponent(panel.dtOccurrenceDate, null, false);// 発生日
        panel.txtCurrencyCode.setValue("");// 通貨
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        panel.numDtlRate.setValue("");
        panel.numDtlInputAmount.setValue("");
        panel.numDtlTaxAmount.setValue("");
        panel.numDtlBaseAmount.setValue("");
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        panel.ctrlManagement1.setValue("");
        panel.ctrlManagement1.setNoticeValue("");
        panel.ctrlManagement2.setValue("");
        panel.ctrlManagement2.setNoticeValue("");
        panel.ctrlManagement3.setValue("");
        panel.ctrlManagement3.setNoticeValue("");
        panel.ctrlManagement4.setValue("");
        panel.ctrlManagement4.setNoticeValue("");
        panel.ctrlManagement5.setValue("");
        panel.ctrlManagement5.setNoticeValue("");
        panel.ctrlManagement6.setValue("");
        panel.ctrlManagement6.setNoticeValue("");
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(true);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(true);
        panel.ctrlNonAccountingDetail.setHm3Value("");
        // Resetting the AP/AR lock flag lets setDetailDataByCurrentRow and setDetailDataByOther
        // make the rate field editable again.
        isSelectedZanDetail = false;
        // -999 marks that no table row is being edited, matching the -999 row selection that
        // initByBtnRow sets.
        rowFlag = -999;
    }

    /**
     * 非活性にする
     */
    protected void disabledAll() {
        // ボタンを非活性にする
        panel.btnNewSlip.setEnabled(false);// 新規伝票
        // disabledAll locks the whole screen when initialization returns an error code: every
        // button, header control and input control is disabled, and all totals are zeroed. Nothing
        // in this method re-enables them; only initOtherData and the init helpers do.
        panel.btnModifySlip.setEnabled(false);// 修正伝票
        panel.btnCopySlip.setEnabled(false);// コピー伝票
        panel.btnDeleteSlip.setEnabled(false);// 削除伝票
        panel.btnSettleSlip.setEnabled(false);// 起票伝票

        panel.btnJournalDictionary.setEnabled(false);// 定型仕訳
        // ヘッダ情報を非活性にする
        setCalendarComponent(panel.dtSlipDate, null, false);// 伝票日付
        panel.ctrlSlipNumber.setEditable(false);// 伝票番号
        panel.numNumberOfSlipModify.setEditable(false);// 版数
        panel.ctrlEvidenceNumber.setEditable(false);// 証憑番号
        panel.txtSlipOutLineCode.setEditable(false);// 伝票摘要
        panel.btnSlipOutLine.setEnabled(false);// 伝票摘要
        panel.txtSlipOutLine.setEditable(false);// 伝票摘要
        panel.chkPrintSlipStop.setEnabled(false);// 印字しない
        panel.chkClosingEntry.setEnabled(false);// 決算起票
        panel.numClosingAccountsStage.setEditable(false);// 決算値
        panel.numClosingAccountsStage.setVisible(false);// 決算値
        panel.btnAccountsPayableBalance.setEnabled(false);// 買掛金残高
        panel.btnAccountsReceivableBalance.setEnabled(false);// 売掛金残高
        panel.btnDisplaySetting.setEnabled(false);// 表示設定

        // ボタンを非活性にする
        panel.btnNewRow.setEnabled(false);// 新規行
        panel.btnCopyRow.setEnabled(false);// コピー行
        panel.btnDeleteRow.setEnabled(false);// 削除行
        panel.btnSettleRow.setEnabled(false);// 起票行
        panel.btnUp.setEnabled(false);// UP
        panel.btnDown.setEnabled(false);// DOWN

        // 計上会社・部門
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);

        // 勘定科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);

        panel.btnRowMemo.setEnabled(false);// 行摘要
        panel.txtRowMemoCode.setEditable(false);// 行摘要
        panel.txtRowMemo.setEditable(false);// 行摘要
        setCalendarComponent(panel.dtOccurrenceDate, null, false);// 発生日
        panel.btnCurrency.setEnabled(false);// 通貨
        panel.txtCurrencyCode.setEditable(false);// 通貨
        panel.ctrlTaxDivision.getButton().setEnabled(false);// 税区分
        panel.ctrlTaxDivision.setEditable(false);// 税区分
        panel.numDtlRate.setEditable(false);// 税率
        panel.rdoDebit.setEnabled(false);// 借方
        panel.rdoCredit.setEnabled(false);// 貸方
        panel.rdoTaxInclusive.setEnabled(false);// 税込
        panel.rdoTaxExclusive.setEnabled(false);// 税抜
        panel.numDtlInputAmount.setEditable(false);// 入力金額
        panel.numDtlTaxAmount.setEditable(false);// 消費税
        panel.numDtlBaseAmount.setEditable(false);// 本体金額
        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);// 取引先
        panel.ctrlCustomer.setEditable(false);// 取引先
        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);// 社員
        panel.ctrlEmployee.setEditable(false);// 社員
        // 管理1
        panel.ctrlManagement1.getButton().setEnabled(false);// 管理1
        panel.ctrlManagement1.setEditable(false);// 管理1
        // 管理2
        panel.ctrlManagement2.getButton().setEnabled(false);// 管理2
        panel.ctrlManagement2.setEditable(false);// 管理2
        // 管理3
        panel.ctrlManagement3.getButton().setEnabled(false);// 管理3
        panel.ctrlManagement3.setEditable(false);// 管理3
        // 管理4
        panel.ctrlManagement4.getButton().setEnabled(false);// 管理4
        panel.ctrlManagement4.setEditable(false);// 管理4
        // 管理5
        panel.ctrlManagement5.getButton().setEnabled(false);// 管理5
        panel.ctrlManagement5.setEditable(false);// 管理5
        // 管理6
        panel.ctrlManagement6.getButton().setEnabled(false);// 管理6
        panel.ctrlManagement6.setEditable(false);// 管理6
        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);// 非会計明細1
        panel.ctrlNonAccountingDetail.setEditableHm2(false);// 非会計明細2
        panel.ctrlNonAccountingDetail.setEditableHm3(false);// 非会計明細3

        // 集計項目
        panel.numDrAmountTotal.setNumberValue(0);// 借方金額合計
        panel.numDrTaxExAmountTotal.setNumberValue(0);// 借方税抜金額合計
        panel.numCrAmountTotal.setNumberValue(0);// 貸方金額合計
        panel.numCrTaxExAmountTotal.setNumberValue(0);// 貸方税抜金額合計
        panel.numDiffAmount.setNumberValue(0);// 金額差異
    }

    /**
     * ヘッダ情報をSQLのパラメータ形式で返す
     * 
     * @return ヘッダ情報をSQLのパラメータ形式で返す
     */
    protected String[] getGlSwkHdrData() {
        // Builds the 36 positional header values that are sent as glSwkHdr and passed to
        // checkSlip. Fixed entries such as "13", "1", "GL" and "013" are sent as literals.
        String[] glSwkHdr = new String[36];
        glSwkHdr[0] = getLoginUserCompanyCode();// トランス用の会社コード
        glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);// 伝票日付
        glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
        glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());// 証憑番号
        glSwkHdr[4] = "";
        glSwkHdr[5] = "";// 決算期
        glSwkHdr[6] = "";
        glSwkHdr[7] = "";// 取引区分
        glSwkHdr[8] = "";// 部門コード
        glSwkHdr[9] = "";// 社員コード
        glSwkHdr[10] = "0";// 印字区分
        glSwkHdr[11] = "13";// 入力区分
        // The input and update department come from the init map (CMP_MST_MAP), not from the rows.
        glSwkHdr[12] = Util.avoidNull(CMP_MST_MAP.get("DEP_CODE"));// 入力部門
        glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());// 伝票摘要コード
        glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());// 伝票摘要
        glSwkHdr[15] = "";// 負担部門
        glSwkHdr[16] = "1";// 伝票種別
        glSwkHdr[17] = "";// 振替伝票
        glSwkHdr[18] = "";// 元伝票日付
        glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");// 更新者
        glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");// 更新部門
        glSwkHdr[21] = "";// 一括ID
        glSwkHdr[22] = "0";// 決算起票ID
        // The closing stage text is sent only when closing entry is checked; otherwise "0" is
        // sent.
        if (panel.chkClosingEntry.isSelected()) {// 決算起票
            glSwkHdr[23] = panel.numClosingAccountsStage.getText();// 決算値
        } else {
            glSwkHdr[23] = "0"; // 決算値
        }
        glSwkHdr[24] = "";// 貿易支払部門
        glSwkHdr[25] = "";// 貿易港
        glSwkHdr[26] = programId;// プログラムID
        glSwkHdr[27] = super.getLoginUserID();// ユーザーID
        glSwkHdr[28] = "";// 社員チェック
        glSwkHdr[29] = "0";// 除外フラグ
        glSwkHdr[30] = "0";// 実績入力
        glSwkHdr[31] = "GL";// システム区分
        glSwkHdr[32] = "013";
        // The modify count shown in the header, which is "0" for new, copied and pattern-based
        // slips.
        glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());// 伝票版数
        glSwkHdr[34] = "0";// 消込区分
        glSwkHdr[35] = "";// アプリ情報

        return glSwkHdr;
    }

    /**
     * 行情報をSQLのパラメータ形式で返す
     * 
     * @param cell 行データ
     * @return 行情報をSQLのパラメータ形式で返す
     */
    protected String[] getSwkDtlData(Vector<String> cell) {
        // Builds the 64 positional values for one row from its table Vector plus some header
        // fields. The server and checkSlip read these values by position.
        String[] swkDtl = new String[64];

        swkDtl[0] = getLoginUserCompanyCode();// トランス用の会社コード
        swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
        swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
        swkDtl[3] = "";
        swkDtl[4] = "";
        swkDtl[5] = "";
        swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();
        swkDtl[7] = cell.get(53);// 借貸区分
        swkDtl[8] = cell.get(4);// 計上部門コード
        swkDtl[9] = cell.get(6);// 計上会社コード
        swkDtl[10] = cell.get(8); // 計上科目グループID
        swkDtl[11] = cell.get(2); // 行番号
        swkDtl[12] = cell.get(45); // 取引先コード
        // Amount cells are stored formatted, so their thousands separators are removed before
        // sending, and the rate in column 13 loses its "%" sign.
        swkDtl[13] = cell.get(14).replaceAll(",", ""); // 金額
        swkDtl[14] = cell.get(93).replaceAll(",", ""); // 換算金額

        swkDtl[15] = cell.get(11); // 通貨コード
        swkDtl[16] = cell.get(13).replaceAll("%", ""); // 消費税率

        swkDtl[17] = cell.get(22); // 消費税区分
        // An empty row summary in column 23 is replaced by the slip summary text.
        String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
            .get(23); // 行摘要
        swkDtl[18] = gyoTek;
        swkDtl[19] = cell.get(24); // 管理１
        swkDtl[20] = cell.get(26); // 管理２
        swkDtl[21] = cell.get(28); // 管理３
        swkDtl[22] = cell.get(30); // 管理４
        swkDtl[23] = cell.get(32); // 管理５
        swkDtl[24] = cell.get(34); // 管理６
        swkDtl[25] = cell.get(36); // 社員コード
        swkDtl[26] = cell.get(38); // 契約書番号

        swkDtl[27] = cell.get(41); // 発生日
        swkDtl[28] = cell.get(42); // 課税仕入税込区分
        swkDtl[29] = cell.get(43); // 非会計明細
        swkDtl[30] = "0"; // 独自区分

        swkDtl[31] = "13"; // 入力区分
        swkDtl[32] = "1"; // 伝票種別
        // The closing stage is sent per row under the same rule as in the header.
        if (panel.chkClosingEntry.isSelected()) { // 決算値
            swkDtl[33] = panel.numClosingAccountsStage.getText();
        } else {
            swkDtl[33] = "0";
        }

        Vector<Vector<String>> cells = panel.getDs().getCells();
        Vector<String> rowData = null;
        // Counterpart information: a debit row gets columns 4, 6, 8 and 2 of the only credit row
        // when exactly one exists, and a credit row likewise gets them from a sole debit row.
        // Example: with two debits and one credit, both debits receive the credit's values, while
        // the credit sees two debits and leaves indexes 34 to 37 null.
        if ("0".equals(cell.get(53))) {
            // 現在の明細が借方の場合、貸方を1行だけで存在したら、貸方取引情報を保持する
            int creditCount = 0;
            int rowNum = 0;
            for (int row = 0; row < cells.size(); row++) {
                rowData = cells.get(row);
                if ("1".equals(rowData.get(53))) {
                    creditCount++;
                    rowNum = row;
                }
            }
            if (creditCount == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        } else if ("1".equals(cell.get(53))) {
            // 現在の明細が貸方の場合、借方を1行だけで存在したら、借方取引情報を保持する
            int debitCount = 0;
            int rowNum = 0;
            for (int row = 0; row < cells.size(); row++) {
                rowData = cells.get(row);
                if ("0".equals(rowData.get(53))) {
                    debitCount++;
                    rowNum = row;
                }
            }
            if (debitCount == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        }

        swkDtl[38] = cell.get(63); // 摘要コード
        swkDtl[39] = "";
        swkDtl[40] = programId; // プログラムID
        swkDtl[41] = getLoginUserID(); // ログインユーザーID
        swkDtl[42] = cell.get(0); // 計上科目コード

        swkDtl[43] = cell.get(15); // 計上科目枝番コード

        // An empty rate cell, which is how base-currency rows are shown, is sent as "1".
        swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", ""); // 通貨レート
        swkDtl[45] = cell.get(44).replaceAll(",", "");
        swkDtl[46] = "0";
        swkDtl[47] = cell.get(19).replaceAll(",", ""); // 消費税額
        swkDtl[48] = "";
        swkDtl[49] = "";
        swkDtl[50] = "";
        swkDtl[51] = "";
        swkDtl[52] = "";
        swkDtl[53] = cell.get(40); // 履歴
        // An empty column 74 is sent as "013"; rows loaded from the server keep their own value.
        if (Util.isNullOrEmpty(cell.get(74))) {
            // 明細区分
            swkDtl[54] = "013"; // 未設定の場合は既定値を使う
        } else {
            swkDtl[54] = cell.get(74); // 設定済みの明細区分を使う
        }
        swkDtl[55] = cell.get(81); // 計上部門社内コード
        swkDtl[56] = cell.get(82); // 計上会社社内コード
        swkDtl[57] = cell.get(83); // 科目社内コード
        swkDtl[58] = cell.get(84); // 補助科目社内コード
        swkDtl[59] = cell.get(85); // 内訳科目社内コード
        swkDtl[60] = cell.get(86); // 取引先社内コード
        swkDtl[61] = cell.get(87); // 計上会社枝番コード
        swkDtl[62] = cell.get(88); // 補助科目枝番コード
        swkDtl[63] = cell.get(89); // 内訳科目枝番コード
        return swkDtl;
    }

	/**
	 * 詳細部の明細行データを取得する。
	 *
	 * @return 配列
	 */
	protected Vector<String> getDetailData() {
		// Converts the input area into one table row of exactly 94 entries (0 to 93), added in
		// index order. The positions must match what calculateSumKin, getSwkDtlData,
		// setDetailDataByCurrentRow, isZeroNumDifference and the AP/AR row builders read.
		Vector<String> nowRow = new Vector<String>();
		nowRow.add(0, panel.ctrlAppropriateCompany.getValue()); // 会社コード
		nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue()); // 会社略称
		nowRow.add(2, panel.ctrlAppropriateDepartment.getValue()); // 部門コード
		nowRow.add(3, panel.ctrlAppropriateDepartment.getNoticeValue()); // 部門名略称
		nowRow.add(4, panel.ctrlItemUnit.getTItemField().getValue()); // 勘定科目コード
		nowRow.add(5, panel.ctrlItemUnit.getTItemField().getNoticeValue()); // 勘定科目名
		nowRow.add(6, panel.ctrlItemUnit.getTSubItemField().getValue()); // 補助科目コード
		nowRow.add(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue()); // 補助科目名
		nowRow.add(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue()); // 内訳科目コード
		nowRow.add(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue()); // 内訳科目名

		// 消費税計算区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// Column 10 is a display label: the no-tax word when taxKbn is empty or "2", else the
			// exclusive or inclusive word according to the radio buttons. isZeroNumDifference
			// compares this label with getWord("C00337").
			nowRow.add(10, getWord("C01971"));
		}
		// 消費税区分が設定されている場合
		else {
			// 税抜き
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.add(10, getWord("C00337"));
			}
			// 内税
			else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.add(10, getWord("C00023"));
			}
		}

		nowRow.add(11, panel.ctrlTaxDivision.getValue()); // 消費税コード
		nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue()); // 消費税名称
		if (!"0.0".equals(taxRate) && !Util.isNullOrEmpty(taxRate)) {
			// Column 13 shows the rate with a percent sign, so "10.0" becomes "10.0%"; "0.0" or
			// empty leaves it blank.
			nowRow.add(13, taxRate + "%"); // 消費税率
		} else {
			nowRow.add(13, "");
		}
		// taxRate is consumed here, so the next row starts from "0.0" unless a tax lookup sets it
		// again.
		taxRate = "0.0";
		// Column 14 holds the base amount in the base currency format, whichever side the line is
		// on.
		nowRow.add(14, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat)); // 本体基軸
		nowRow.add(15, panel.txtCurrencyCode.getValue()); // 通貨コード
		// 「通貨」＝「基軸通貨」の場合は非表示。
		if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			// Column 16 is blank for base-currency rows. Foreign rows show the rate with four
			// decimals, so "1.5" becomes "1.5000".
			nowRow.add(16, "");
		}
		// 外貨の場合
		else {
			nowRow.add(16, getFormattedNumber(panel.numDtlRate.getValue().replaceAll(",", ""), rateFormat));
		}
		// 貸借区分：借方の場合、外貨を表示
		if (panel.rdoDebit.isSelected()) {
			// 通貨が基軸通貨である場合、外貨を非表示にする
			if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
				// Debit rows fill column 17 (foreign amount, blank for the base currency) and
				// column 18 (base amount) and leave 20 and 21 blank; credit rows do the opposite
				// below. calculateSumKin chooses 18 or 21 by column 53.
				nowRow.add(17, "");
			} else {
				nowRow.add(17, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 外貨
			}
			nowRow.add(18, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat));
		}
		// 貸借区分：貸方の場合、貸借外貨と貸借金額を非表示にする
		else {
			nowRow.add(17, "");
			nowRow.add(18, "");
		}

		// 消費税金額が空の場合、非表示にする
		if (Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
			// Column 19 is the tax in the row currency format; checkSettleSlip sums it per side.
			nowRow.add(19, "");
		}
		// 消費税金額を表示
		else {
			nowRow.add(19,
				getFormattedNumber(panel.numDtlTaxAmount.getValue(), this.rowCurrencyNumberFormat)); // 「消費税（自国通貨）」列
		}

		// 貸借区分：貸方の場合、外貨を表示
		if (panel.rdoCredit.isSelected()) {
			// 通貨が基軸通貨である場合、外貨を非表示にする
			if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
				nowRow.add(20, "");
			} else {
				nowRow.add(20, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 外貨
			}
			nowRow.add(21, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat));
		}
		// 貸借区分：借方の場合、貸借外貨と貸借金額を非表示にする
		else {
			nowRow.add(20, "");
			nowRow.add(21, "");
		}

		nowRow.add(22, panel.txtRowMemoCode.getValue()); // 摘要コード
		nowRow.add(23, panel.txtRowMemo.getText()); // 摘要
		nowRow.add(24, panel.ctrlCustomer.getValue()); // 取引先コード
		nowRow.add(25, panel.ctrlCustomer.getNoticeValue()); // 取引先名略称
		nowRow.add(26, panel.ctrlEmployee.getValue()); // 社員コード
		nowRow.add(27, panel.ctrlEmployee.getNoticeValue()); // 社員名略称

		// 管理1～6
		nowRow.add(28, panel.ctrlManagement1.getValue()); // 管理１
		nowRow.add(29, panel.ctrlManagement1.getNoticeValue());

		nowRow.add(30, panel.ctrlManagement2.getValue()); // 管理２
		nowRow.add(31, panel.ctrlManagement2.getNoticeValue());

		nowRow.add(32, panel.ctrlManagement3.getValue()); // 管理３
		nowRow.add(33, panel.ctrlManagement3.getNoticeValue());

		nowRow.add(34, panel.ctrlManagement4.getValue()); // 管理４
		nowRow.add(35, panel.ctrlManagement4.getNoticeValue());

		nowRow.add(36, panel.ctrlManagement5.getValue()); // 管理５
		nowRow.add(37, panel.ctrlManagement5.getNoticeValue());

		nowRow.add(38, panel.ctrlManagement6.getValue()); // 管理６
		nowRow.add(39, panel.ctrlManagement6.getNoticeValue());

		// 発生日
		nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

		// 非会計明細
		String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
		// 任意項目1が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			// Non-accounting item 1 of date kind (division 3) is stored through
			// getCalendarComponentHMValue, which adds the time for calendar type 5. Other kinds
			// pass through the setHm1NumValue hook, which leaves them unchanged in this class.
			nowRow.add(41, Util
				.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
		}
		// 日付形式以外
		else {
			// 任意項目1の値を編集する
			hm1 = setHm1NumValue(hm1);
			nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
		}

		String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
		// 任意項目2が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.add(42, Util
				.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
		}
		// 日付形式以外
		else {
			nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
		}

		String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
		// 任意項目3が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.add(43, Util
				.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
		}
		// 日付形式以外
		else {
			nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
		}
		// Column 44 repeats the input amount in the row currency format on both sides.
		nowRow.add(44, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 「貸借外貨」列

		// 消費税区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// Column 45 encodes the tax kind: "2" none, "0" exclusive, "1" inclusive.
			// calculateSumKin adds tax separately for "0", and setDetailDataByCurrentRow restores
			// the radio buttons from it.
			nowRow.add(45, "2");
		}
		// 消費税区分が設定されている場合
		else {
			// 税抜き
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.add(45, "0");
			}
			// 内税の場合
			else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.add(45, "1");
			}
		}

		// 新規場合
		if (!"edt".equals(this.rowOperation)) {
			// Any mode other than "edt" builds a fresh row: the login company goes in 46, and the
			// hidden columns stay blank except the decimals and flags.
			nowRow.add(46, getLoginUserCompanyCode()); // 会社コード

			nowRow.add(47, "");
			nowRow.add(48, "");
			nowRow.add(49, "");
			nowRow.add(50, "");
			nowRow.add(51, "");
			nowRow.add(52, "");

			// 借方/貸方フラグ
			if (panel.rdoDebit.isSelected()) {
				// Column 53 is the side flag: "0" debit, "1" credit, "2" when neither radio is
				// selected.
				nowRow.add(53, "0");
			} else if (panel.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			nowRow.add(54, "");
			nowRow.add(55, "");
			nowRow.add(56, "");
			nowRow.add(57, "");
			nowRow.add(58, "");
			nowRow.add(59, "");
			nowRow.add(60, "");
			nowRow.add(61, "");
			nowRow.add(62, "");
			nowRow.add(63, "");
			nowRow.add(64, "");
			nowRow.add(65, "");
			nowRow.add(66, "");
			nowRow.add(67, "");
			nowRow.add(68, "");
			nowRow.add(69, "");
			nowRow.add(70, "");
			nowRow.add(71, "");
			nowRow.add(72, "");
			nowRow.add(73, "");
			nowRow.add(74, "");
			// Column 75 keeps the row currency's decimal digits; setSwkDtlTable and
			// setDetailDataByCurrentRow build the row number format from it.
			nowRow.add(75, this.rowCurrencyCurDec);

			// The flag layout depends on operation. For a pattern, the three non-accounting flags
			// sit in 76 to 78 with 79 and 80 blank; otherwise 76 and 77 are blank and the flags
			// sit in 78 to 80.
			if ("journalDictionary".equals(operation)) {
				nowRow.add(76, this.hmFlg1); // 管理1フラグ
				nowRow.add(77, this.hmFlg2); // 管理2フラグ
				nowRow.add(78, this.hmFlg3); // 管理3フラグ

				nowRow.add(79, "");
				nowRow.add(80, "");
			} else {
				nowRow.add(76, "");
				nowRow.add(77, "");

				nowRow.add(78, this.hmFlg1); // 管理1フラグ
				nowRow.add(79, this.hmFlg2); // 管理2フラグ
				nowRow.add(80, this.hmFlg3); // 管理3フラグ
			}

			nowRow.add(81, "");
			nowRow.add(82, "");
			nowRow.add(83, "");
			nowRow.add(84, "");
			nowRow.add(85, "");
			nowRow.add(86, "");
			nowRow.add(87, "");
			nowRow.add(88, "");
			nowRow.add(89, "");
		}
		// 修正場合
		else {
			// Edit mode copies columns 46 to 52, 54 to 74 and 81 to 89 from row rowFlag. An AP/AR
			// marker and its source references therefore survive an edit of the row.
			Vector vec = panel.getDs().getCells();
			Vector row = (Vector) vec.get(this.rowFlag);

			nowRow.add(46, Util.avoidNull(row.get(46)));

			nowRow.add(47, Util.avoidNull(row.get(47)));
			nowRow.add(48, Util.avoidNull(row.get(48)));
			nowRow.add(49, Util.avoidNull(row.get(49)));
			nowRow.add(50, Util.avoidNull(row.get(50)));
			nowRow.add(51, Util.avoidNull(row.get(51)));
			nowRow.add(52, Util.avoidNull(row.get(52)));

			// 借方/貸方フラグ
			if (panel.rdoDebit.isSelected()) {
				nowRow.add(53, "0");
			} else if (panel.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			nowRow.add(54, Util.avoidNull(row.get(54)));
			nowRow.add(55, Util.avoidNull(row.get(55)));
			nowRow.add(56, Util.avoidNull(row.get(56)));
			nowRow.add(57, Util.avoidNull(row.get(57)));
			nowRow.add(58, Util.avoidNull(row.get(58)));
			nowRow.add(59, Util.avoidNull(row.get(59)));
			nowRow.add(60, Util.avoidNull(row.get(60)));
			nowRow.add(61, Util.avoidNull(row.get(61)));
			nowRow.add(62, Util.avoidNull(row.get(62)));
			nowRow.add(63, Util.avoidNull(row.get(63)));
			nowRow.add(64, Util.avoidNull(row.get(64)));
			nowRow.add(65, Util.avoidNull(row.get(65)));
			nowRow.add(66, Util.avoidNull(row.get(66)));
			nowRow.add(67, Util.avoidNull(row.get(67)));
			nowRow.add(68, Util.avoidNull(row.get(68)));
			nowRow.add(69, Util.avoidNull(row.get(69)));
			nowRow.add(70, Util.avoidNull(row.get(70)));
			nowRow.add(71, Util.avoidNull(row.get(71)));
			nowRow.add(72, Util.avoidNull(row.get(72)));
			nowRow.add(73, Util.avoidNull(row.get(73)));
			nowRow.add(74, Util.avoidNull(row.get(74)));

			/* 75: 「行通貨小数点以下桁数」列 */
			nowRow.add(75, this.rowCurrencyCurDec);

			if ("journalDictionary".equals(operation)) {
				nowRow.add(76, this.hmFlg1); // 管理1フラグ
				nowRow.add(77, this.hmFlg2); // 管理2フラグ
				nowRow.add(78, this.hmFlg3); // 管理3フラグ
				nowRow.add(79, "");
				nowRow.add(80, "");
			} else {
				nowRow.add(76, "");
				nowRow.add(77, "");
				nowRow.add(78, this.hmFlg1); // 管理1フラグ
				nowRow.add(79, this.hmFlg2); // 管理2フラグ
				nowRow.add(80, this.hmFlg3); // 管理3フラグ
			}

			nowRow.add(81, Util.avoidNull(row.get(81)));
			nowRow.add(82, Util.avoidNull(row.get(82)));
			nowRow.add(83, Util.avoidNull(row.get(83)));
			nowRow.add(84, Util.avoidNull(row.get(84)));
			nowRow.add(85, Util.avoidNull(row.get(85)));
			nowRow.add(86, Util.avoidNull(row.get(86)));
			nowRow.add(87, Util.avoidNull(row.get(87)));
			nowRow.add(88, Util.avoidNull(row.get(88)));
			nowRow.add(89, Util.avoidNull(row.get(89)));
		}
		nowRow.add(90, "");
		nowRow.add(91, "");
		nowRow.add(92, "");
		// Column 93 is the tax in base currency, rounded to the base currency's digits; for
		// foreign currencies it may trigger a convertForeign request.
		nowRow.add(93, NumberFormatUtil.formatNumber(getDetailBaseTax(), this.baseCurrencyCodeDigit));

		return nowRow;
	}

	/**
	 * 任意項目1の値を編集する。
	 *
	 * @param strHm1NumValue
	 * @return 編集後の値
	 */
	protected String setHm1NumValue(String strHm1NumValue) {

		// A hook for subclasses; the value is returned unchanged.
		return strHm1NumValue;
	}

	/**
	 * 会社を変更時、詳細部の初期化データを取得する。
	 *
	 * @return 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByAppropriateCompany() throws IOException {
		// Fetches input-area defaults for the company in the row's company field. When that field
		// is empty it returns null without a request, and callers fall back to mapInitDetailData.
		String strFlag = "initByAppropriateCompany";
		String strAppropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
		if ("".equals(strAppropriateKaiCode)) {
			return null;
		}
		addSendValues("flag", strFlag);
		addSendValues("pgrId", programId);
		addSendValues("appropriateKaiCode", strAppropriateKaiCode);
		addSendValues("baseCurencyCode", this.baseCurrencyCode);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 通貨に応じた詳細部のデータを取得する。
	 *
	 * @param operationFlag 処理フラグ
	 * @return 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {
		// The central lookup behind the currency, rate, tax, item and amount handlers. It sends a
		// snapshot of the input area (company, dates, currency, rate without commas, amount, tax
		// code, item codes) plus operationFlag naming the calling event. setDetailDataByOther
		// reads decKeta, curRate, baseMoney, szeiMoney, taxRate and division from the result, and
		// callers read existFlag.
		String strFlag = "initByCurCode";
		String strAppropriateKaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		String strCurCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
		String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));
		String strOccurDate = getCalendarComponentValue(this.panel.dtOccurrenceDate);
		String strInputAmount = Util.avoidNull(this.panel.numDtlInputAmount.getValue());
		String strZeiCode = Util.avoidNull(this.panel.ctrlTaxDivision.getValue());
		String strCtrlItem = Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue());
		String strCtrlSubItem = Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue());
		String zeiFlag = "";
		// 内税が選択されている場合
		if (this.panel.rdoTaxInclusive.isSelected()) {
			// zeiFlag is "home" when tax-inclusive is selected, else "foreign".
			zeiFlag = "home";
		} else {
			zeiFlag = "foreign";
		}

		addSendValues("flag", strFlag);
		addSendValues("kaiCode", strAppropriateKaiCode);
		addSendValues("curCode", strCurCode);
		addSendValues("numRate", strNumRate);
		addSendValues("slipDate", strSlipDate);
		addSendValues("occurDate", strOccurDate);
		addSendValues("inputAmount", strInputAmount);
		addSendValues("zeiCode", strZeiCode);
		addSendValues("kmkCode", strCtrlItem);
		addSendValues("hkmCode", strCtrlSubItem);
		addSendValues("ukmCode", strUkmCode);
		addSendValues("zeiFlag", zeiFlag);
		addSendValues("baseCurrencyCode", this.baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 摘要コードを変更時、摘要名を取得する。
	 *
	 * @param strSlipTekCode 摘要コード
	 * @param strTekKbn 摘要区分
	 * @return 摘要名
	 * @throws IOException
	 */
	protected String getSlipTek(String strSlipTekCode, String strTekKbn) throws IOException {
		// Looks up a summary name; kind "0" is a slip-header summary and "1" a row summary. An
		// empty code, or a missing slip date, returns "" without a request, and the date check
		// shows its own message.
		String strFlag = "findSlipTek";
		String strkaiCode = getLoginUserCompanyCode();
		String strDataKbn = "13";
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		if ("".equals(strSlipTekCode)) {
			return "";
		}
		if (isNullOrEmptySlipDate()) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("slipTekCode", strSlipTekCode);
		addSendValues("tekKbn", strTekKbn); // 摘要区分
		addSendValues("dataKbn", strDataKbn);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		// For an unknown code, W00081 is shown with a label chosen by kind, and focus moves to the
		// matching code field. TEK_NAME is then absent, so "" is returned.
		if ("0".equals(map.get("existFlag"))) {
			if ("0".equals(strTekKbn)) {
				showMessage(this.panel, "W00081", new Object[] { "C01652" });
				this.panel.txtSlipOutLineCode.requestFocus();
			} else if ("1".equals(strTekKbn)) {
				showMessage(this.panel, "W00081", new Object[] { "C01560" });
				this.panel.txtRowMemoCode.requestFocus();
			}
		}
		return Util.avoidNull(map.get("TEK_NAME"));
	}

	/**
	 * 部門を変更時、部門略称を取得する。
	 *
	 * @return 部門略称
	 * @throws IOException
	 */
	protected String getAppropriateDepartment() throws IOException {
		// Gets the department short name for the row's company and the slip date. An empty code
		// returns "" without a request, and an unknown code goes through isExist, which resets the
		// department field.
		String strFlag = "findDepInfo";
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strDepCode = this.panel.ctrlAppropriateDepartment.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		if ("".equals(strDepCode)) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("depCode", strDepCode);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		// チェック
		if (!isExist(map, this.panel.ctrlAppropriateDepartment, "C00571")) {
			return "";
		}
		return Util.avoidNull(map.get("DEP_NAME_S"));
	}

	/**
	 * @param triCode
	 * @return result
	 * @throws IOException
	 */
	protected Map<String, String> findCustomer(String triCode) throws IOException {
		// 取引先
		addSendValues("flag", "findCustomerName");
		// Shared by getCustomer and recheckCustomer. The account, sub and breakdown item codes are
		// sent along with the customer code.
		addSendValues("kaiCode", this.panel.ctrlAppropriateCompany.getValue());
		addSendValues("triCode", triCode);
		addSendValues("slipDate", getCalendarComponentValue(this.panel.dtSlipDate));
		addSendValues("kmkCode", this.panel.ctrlItemUnit.getItemCode());
		addSendValues("hkmCode", this.panel.ctrlItemUnit.getSubItemCode());
		addSendValues("ukmCode", this.panel.ctrlItemUnit.getBreakDownItemCode());
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 取引先を変更時、取引先略称を取得する。
	 *
	 * @return 取引先略称
	 * @throws IOException
	 */
	protected String getCustomer() throws IOException {
		// An empty code returns "" without a request; an unknown code returns "" after isExist has
		// reset the field.
		String strCustomer = Util.avoidNull(this.panel.ctrlCustomer.getValue());
		if ("".equals(strCustomer)) {
			return "";
		}
		// 取引先
		Map<String, String> map = this.findCustomer(strCustomer);
		if (!isExist(map, this.panel.ctrlCustomer, "C00786")) {
			return "";
		}
		return Util.avoidNull(map.get("TRI_NAME_S"));
	}

	/**
	 * 従業員を変更時、従業員略称を取得する。
	 *
	 * @return 従業員略称
	 * @throws IOException
	 */
	protected String getEmployee() throws IOException {
		// Gets the employee short name. An empty code, or a missing slip date, returns "" without
		// a request.
		String strFlag = "findEmployeeName";
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		String strEmployeeCode = this.panel.ctrlEmployee.getValue();
		if ("".equals(strEmployeeCode)) {
			return "";
		}
		if (isNullOrEmptySlipDate()) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("employeeCode", strEmployeeCode);
		addSendValues("slipDate", strSlipDate);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		if (!isExist(map, this.panel.ctrlEmployee, "C00697")) {
			return "";
		}
		return Util.avoidNull(map.get("EMP_NAME_S"));
	}

	/**
	 * 管理コードを変更時、管理名、フラグを取得する。
	 *
	 * @param bfield 管理コードのフィールド
	 * @param managementFlag 管理フラグ
	 * @return map マップ
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {

		// Sends the management flag ("kari1" to "kari6") with the code entered in the given field.
		// The caller checks existFlag and reads KNR_NAME_S.
		String strFlag = "findManagementName";
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		String strEmployeeCode = Util.avoidNull(bfield.getValue());
		addSendValues("flag", strFlag);
		addSendValues("managementFlag", managementFlag);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("managementCode", strEmployeeCode);
		addSendValues("slipDate", strSlipDate);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 詳細部の初期化データをログイン会社で取得する。
	 *
	 * @return map 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {
		// Default input-area data for the login company, used by newRowSlip.
		String strFlag = "initByLoginCompany";
		addSendValues("flag", strFlag);
		addSendValues("prgId", this.programId);
		// サーバーと連携する
		if (!request(TARGET_SERVLET)) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 通貨設定にしたがってNumberを文字列へ変換する<br>
	 * 例：(String) 100.00 → (String) 100
	 *
	 * @param number
	 * @param format
	 * @return result
	 */
	protected String getFormattedNumber(Object number, String format) {
		// Formats a number with a DecimalFormat pattern after removing commas. null gives "", an
		// empty string is treated as "0", and an empty pattern returns the text unchanged.
		// Example: "1,234.567" with "#,##0.00" gives "1,234.57", and "" with "#,##0" gives "0".
		if (number == null) {
			return "";
		}
		if ("".equals(number.toString())) {
			number = "0";
		}
		if ("".equals(format)) {
			return number.toString();
		}

		DecimalFormat decimalFormat = new DecimalFormat(format);
		return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));
	}

	/**
	 * 行増減用ボタンの初期化
	 */
	protected void initByBtnRow() {
		// 行操作ボタンを非活性化にする
		this.panel.btnCopyRow.setEnabled(false);
		// Row-level buttons stay disabled until a row is selected again.
		this.panel.btnDeleteRow.setEnabled(false);
		this.panel.btnUp.setEnabled(false);
		this.panel.btnDown.setEnabled(false);

		// 行選択位置を-999に設定
		this.panel.ssJournal.setRowSelection(-999, 0);
		// Row selection -999 clears the highlight, and focus moves to the department field for the
		// next line.
		this.panel.ctrlAppropriateDepartment.requestTextFocus();
	}

	/**
	 * Resets the input area from a defaults map, which is either a server response or
	 * mapInitDetailData. The company field takes KAI_CODE, pushOldText records it as the baseline
	 * for change checks, and changedDetailCompany points the item search at that company.
	 */
	protected void initDetailData(Map<String, String> map) {
		panel.ctrlAppropriateCompany.getButton().setEnabled(true);
		panel.ctrlAppropriateCompany.getField().setEditable(true);
		panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
		panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
		panel.ctrlAppropriateCompany.getField().pushOldText();
		changedDetailCompany();

		panel.ctrlAppropriateDepartment.setEnabled(true);
		panel.ctrlAppropriateDepartment.setEditable(true);
		// The department default applies only when the map's company is the login company; any
		// other company starts with an empty department.
		if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
			panel.ctrlAppropriateDepartment.setValue("");
			panel.ctrlAppropriateDepartment.setNoticeValue("");
		} else {
			panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
			panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
		}
		panel.ctrlAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();

		panel.ctrlItemUnit.clearCode();
		panel.txtRowMemoCode.setValue("");
		panel.txtRowMemo.setEditable(true);
		panel.txtRowMemo.setValue("");

		setCalendarComponent(panel.dtOccurrenceDate, null, false);

		panel.btnCurrency.setEnabled(false);

		// The currency starts as BASE_CURRENCY and locked; changedDetailItem unlocks it when the
		// account allows multiple currencies.
		panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		panel.txtCurrencyCode.setEditable(false);

		panel.ctrlTaxDivision.setValue("");
		panel.ctrlTaxDivision.setNoticeValue("");
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);

		// The rate is fixed at "1.0000" for the base currency.
		panel.numDtlRate.setValue("1.0000");
		panel.numDtlRate.setEditable(false);

		panel.rdoTaxInclusive.setEnabled(true);
		panel.rdoTaxExclusive.setEnabled(true);
		// ZEI_KBN "0" selects tax-exclusive and "1" tax-inclusive; any other value leaves the
		// radio buttons as they were.
		String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
		if ("0".equals(strZeiKbn)) {
			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(strZeiKbn)) {
			panel.rdoTaxInclusive.setSelected(true);
		}

		panel.rdoCredit.setEnabled(true);
		panel.rdoDebit.setEnabled(true);
		// Debit is the default side for every new line.
		panel.rdoDebit.setSelected(true);

		panel.numDtlInputAmount.setEditable(true);
		panel.numDtlInputAmount.setEnabled(true);
		panel.numDtlInputAmount.setValue("");

		panel.numDtlTaxAmount.setEditable(false);
		panel.numDtlTaxAmount.setValue("");

		panel.numDtlBaseAmount.setEditable(false);
		panel.numDtlBaseAmount.setValue("");

		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");

		panel.ctrlEmployee.getButton().setEnabled(false);
		panel.ctrlEmployee.setEditable(false);
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");

		// KNR_KBN_n "1" shows management field n with its name as the button text, locked and
		// empty until changedDetailItem enables it. "0" or any other value hides the field.
		String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
		if ("0".equals(strKnrKbn1)) {
			panel.ctrlManagement1.setVisible(false);
		} else if ("1".equals(strKnrKbn1)) {
			panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			panel.ctrlManagement1.setVisible(true);
			panel.ctrlManagement1.getButton().setEnabled(false);
			panel.ctrlManagement1.getField().setEditable(false);
			panel.ctrlManagement1.getNotice().setEditable(false);
			panel.ctrlManagement1.getField().setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setVisible(false);
		}

		String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
		if ("0".equals(strKnrKbn2)) {
			panel.ctrlManagement2.setVisible(false);
		} else if ("1".equals(strKnrKbn2)) {
			panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			panel.ctrlManagement2.setVisible(true);
			panel.ctrlManagement2.getButton().setEnabled(false);
			panel.ctrlManagement2.getField().setEditable(false);
			panel.ctrlManagement2.getNotice().setEditable(false);
			panel.ctrlManagement2.getField().setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setVisible(false);
		}

		String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
		if ("0".equals(strKnrKbn3)) {
			panel.ctrlManagement3.setVisible(false);
		} else if ("1".equals(strKnrKbn3)) {
			panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			panel.ctrlManagement3.setVisible(true);
			panel.ctrlManagement3.getButton().setEnabled(false);
			panel.ctrlManagement3.getField().setEditable(false);
			panel.ctrlManagement3.getNotice().setEditable(false);
			panel.ctrlManagement3.getField().setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setVisible(false);
		}

		String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
		if ("0".equals(strKnrKbn4)) {
			panel.ctrlManagement4.setVisible(false);
		} else if ("1".equals(strKnrKbn4)) {
			panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			panel.ctrlManagement4.setVisible(true);
			panel.ctrlManagement4.getButton().setEnabled(false);
			panel.ctrlManagement4.getField().setEditable(false);
			panel.ctrlManagement4.getNotice().setEditable(false);
			panel.ctrlManagement4.getField().setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setVisible(false);
		}

		String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
		if ("0".equals(strKnrKbn5)) {
			panel.ctrlManagement5.setVisible(false);
		} else if ("1".equals(strKnrKbn5)) {
			panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			panel.ctrlManagement5.setVisible(true);
			panel.ctrlManagement5.getButton().setEnabled(false);
			panel.ctrlManagement5.getField().setEditable(false);
			panel.ctrlManagement5.getNotice().setEditable(false);
			panel.ctrlManagement5.getField().setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setVisible(false);
		}

		String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
		if ("0".equals(strKnrKbn6)) {
			panel.ctrlManagement6.setVisible(false);
		} else if ("1".equals(strKnrKbn6)) {
			panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			panel.ctrlManagement6.setVisible(true);
			panel.ctrlManagement6.getButton().setEnabled(false);
			panel.ctrlManagement6.getField().setEditable(false);
			panel.ctrlManagement6.getNotice().setEditable(false);
			panel.ctrlManagement6.getField().setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setVisible(false);
		}

		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setEditableHm3(false);
		panel.ctrlNonAccountingDetail.setHm3Value("");

		// The receivable balance button appears only when sysKbn is "AR", and the payable button
		// only when sysKbn1 is "AP".
		if ("AR".equals(map.get("sysKbn"))) {
			panel.btnAccountsReceivableBalance.setVisible(true);
			panel.btnAccountsReceivableBalance.setEnabled(true);
		} else {
			panel.btnAccountsReceivableBalance.setVisible(false);
		}

		if ("AP".equals(map.get("sysKbn1"))) {
			panel.btnAccountsPayableBalance.setVisible(true);
			panel.btnAccountsPayableBalance.setEnabled(true);
		} else {
			panel.btnAccountsPayableBalance.setVisible(false);
		}
		// Row format state goes back to the base currency and tax state to its defaults. Clearing
		// oldOccurrenceDate makes the next occurrence date entry trigger a lookup.
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		taxRate = "0.0";
		taxKbn = "2";
		usKbn = "0";
		oldOccurrenceDate = "";

		// Totals are refreshed with the emptied input area.
		calculateSumKin();
	}

	/**
	 * Shows the warning for a server init error: W00084 with fixed labels, or W00085 with labels
	 * chosen by ERROR_FLAG. It returns false for these two codes and true for any other code,
	 * without a message.
	 */
	protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {
		if ("W00084".equals(strErrorCode)) {
			showMessage(panel, "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(strErrorCode)) {
			if ("SYS_KBN".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00911", "C00916" });
			} else if ("DEN_SYU_CODE_013".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00912", "C00469", "C00917" });
			} else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
				showMessage(panel, "W00085", new Object[] { "C00913", "C00697" });
			}
			return false;
		}
		return true;
	}

	protected void initHeadData(Map map) throws ParseException {
		// The slip date is reset to CLOSE_DATE from the map unless the flag is "fainaraiz", which
		// is set after a delete or a registration. The shown date becomes the baseline for
		// lostDtSlipDateFocus.
		if (slipDateOperationFlg != "fainaraiz") {
			Date slipFDate = DateUtil.toYMDDate((String) map.get("CLOSE_DATE"));
			setCalendarComponent(panel.dtSlipDate, slipFDate, true);
			oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
		}


		panel.ctrlSlipNumber.setValue("");
		panel.ctrlSlipNumber.setEditable(false);

		// The field is unlocked to set "0", then locked again.
		panel.numNumberOfSlipModify.setEditable(true);
		panel.numNumberOfSlipModify.setValue("0");
		panel.numNumberOfSlipModify.setEditable(false);

		panel.ctrlEvidenceNumber.setValue("");
		panel.ctrlEvidenceNumber.setEnabled(true);

		panel.txtSlipOutLineCode.setValue("");
		panel.txtSlipOutLineCode.setEnabled(true);
		panel.txtSlipOutLine.setValue("");
		panel.txtSlipOutLine.setEnabled(true);

		// PRINT_KBN "1" shows the print-stop box, checked when PRINT_DEF is "0" and unchecked when
		// it is "1". "0" or any other value hides and unchecks it.
		if ("0".equals(map.get("PRINT_KBN"))) {
			panel.chkPrintSlipStop.setVisible(false);
			panel.chkPrintSlipStop.setSelected(false);
		} else if ("1".equals(map.get("PRINT_KBN"))) {
			panel.chkPrintSlipStop.setVisible(true);
			panel.chkPrintSlipStop.setEnabled(true);
			if ("0".equals(map.get("PRINT_DEF"))) {
				panel.chkPrintSlipStop.setSelected(true);
			} else if ("1".equals(map.get("PRINT_DEF"))) {
				panel.chkPrintSlipStop.setSelected(false);
			}
		} else {
			panel.chkPrintSlipStop.setVisible(false);
			panel.chkPrintSlipStop.setSelected(false);
		}

		panel.chkClosingEntry.setSelected(false);

		// KEIRI_KBN "1" shows the closing-entry controls with an empty stage; otherwise they are
		// hidden. setHeaderByModifyValue makes the same decision from the keiriKbn field.
		if ("1".equals(map.get("KEIRI_KBN"))) {
			panel.chkClosingEntry.setVisible(true);
			panel.numClosingAccountsStage.setVisible(true);
			panel.numClosingAccountsStage.setValue("");
		} else {
			panel.chkClosingEntry.setVisible(false);
			panel.numClosingAccountsStage.setVisible(false);
		}

	}

	/**
	 * The baseline button state for a fresh slip. Slip delete stays disabled until a slip is
	 * opened in modify mode, and row copy, delete, up and down stay disabled until a row is
	 * selected.
	 */
	protected void initOtherData() {
		panel.btnNewSlip.setEnabled(true);
		panel.btnModifySlip.setEnabled(true);
		panel.btnCopySlip.setEnabled(true);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(true);
		panel.btnJournalDictionary.setEnabled(true);
		panel.btnDisplaySetting.setEnabled(true);
		panel.btnNewRow.setEnabled(true);
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnSettleRow.setEnabled(true);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);

		panel.numDrAmountTotal.setNumberValue(0);
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		panel.numCrAmountTotal.setNumberValue(0);
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		panel.numDiffAmount.setNumberValue(0);

		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * existFlag "0" shows W00081 with the given label, resets the field to its previous text,
	 * focuses it, clears its name and returns false. Any other value, including a missing key,
	 * returns true.
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		if ("0".equals(map.get("existFlag"))) {
			showMessage(panel, "W00081", new Object[] { messageID });
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");
			return false;
		}

		return true;
	}

	/**
	 * Has a side effect: an empty company shows I00002 and grabs focus on the company field before
	 * returning true.
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		String strkaiCode = panel.ctrlAppropriateCompany.getValue();
		if (strkaiCode == null || "".equals(strkaiCode)) {
			showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
			panel.ctrlAppropriateCompany.grabFocus();
			return true;
		}
		return false;
	}

	/**
	 * Only the calendar value is checked; a null date shows W00034 and refocuses the date.
	 */
	protected boolean isNullOrEmptySlipDate() {
		if (panel.dtSlipDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtSlipDate.requestTextFocus();
			return true;
		}
		return false;
	}

	/**
	 * Starts a fresh slip. The server returns defaults for a new slip, given swkDenNo as both
	 * denNo and denNoOld; then header, input area and table are reset in that order.
	 */
	protected void newSlipData() {
		try {
			String strFlag = "newSlip";
			addSendValues("flag", strFlag);
			addSendValues("prgId", programId);
			addSendValues("denNo", swkDenNo);
			addSendValues("denNoOld", swkDenNo);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			Map<String, String> map = getResult();

			clearHeader();

			clearDetail();

			// initHeadData still sees "fainaraiz" when this runs after a delete or a registration,
			// so the date is kept; the flag is reset to "initial" only further down.
			initHeadData(map);

			initDetailData(map);

			setSwkDtlTable(new ArrayList<>());

			initOtherData();

			// The new defaults are copied into mapInitDetailData for later resets.
			setMapInitDetailData(map);
			slipDateOperationFlg = "initial";

			// operation, swkDenNo and rowOperation are cleared last, so any pattern layout or
			// modify mode ends with the new slip.
			operation = "";
			swkDenNo = "";
			rowOperation = "";

			panel.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * A separate method so a subclass can change how a loaded slip fills the input area; here it
	 * is just initDetailData.
	 */
	protected void setDetailDataByModifyValue(Map<String, String> map) {
		initDetailData(map);
	}

    /**
     * Fill input-area controls from an existing slip line.
     *
     * @param currentRow the slip line data to display
     * @throws ParseException parsing error
     */
    protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

        // Company Code
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        // The reverse of getDetailData: copies one table row back into the input area using the
        // same column positions, and makes company, department and account item editable.
        panel.ctrlAppropriateCompany.getField().setEditable(true);
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        // Company Name
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
        // Department Code
        panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlAppropriateDepartment.getField().setEditable(true);
        panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
        // Department Name
        panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));

        // Account Item Code, Sub Item Code
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        // The account item search is switched to the row's company and department before the item
        // codes are set.
        panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlItemUnit.setItemCode(currentRow.get(4));

        // Sub item and breakdown item are set only when present
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            // The sub item is set only when present, and the breakdown item only when a sub item
            // was set.
            panel.ctrlItemUnit.setSubItemCode(currentRow.get(6));
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlItemUnit.setBreakDownItemCode(currentRow.get(8));
            }
        }

        // Summary
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        panel.txtRowMemo.setValue(currentRow.get(23));

        // Currency Code
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            // Empty: set as ""
            panel.txtCurrencyCode.setValue("");
        } else {
            panel.txtCurrencyCode.setValue(currentRow.get(15));
        }
        // Base currency gives rate "1.0000", locked. A foreign currency takes its rate from column
        // 16, editable unless isSelectedZanDetail; when called from setCurrentRowToDetail,
        // clearDetail has just reset that flag and lockComponent re-locks AP/AR rows afterwards.
        // An empty rate falls back to "1.0000" and is locked.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // If currency == base currency
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
        } else {
            if (!isSelectedZanDetail) {
                panel.numDtlRate.setEditable(true);
            }

            // Set rate
            if (Util.isNullOrEmpty(currentRow.get(16))) {
                // Empty
                panel.numDtlRate.setValue("1.0000");
                panel.numDtlRate.setEditable(false);
            } else {
                panel.numDtlRate.setValue(currentRow.get(16));
            }
        }

        // Accounting (occurrence) date
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // Dates stored with "-" are changed to "/" before parsing.
            String date = currentRow.get(40).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }

        // Tax inclusive flag
        if ("0".equals(currentRow.get(45))) {
            // Column 45 "0" selects exclusive and "1" inclusive; "2" leaves the radio buttons
            // unchanged.
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
        }

        // Debit/Credit classification
        if ("0".equals(currentRow.get(53))) {
            // Column 53 restores the side; "2" leaves the side radio unchanged.
            panel.rdoDebit.setSelected(true);
        } else if ("1".equals(currentRow.get(53))) {
            panel.rdoCredit.setSelected(true);
        }

        // Tax division
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            // Empty
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            // Tax division name
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            // pushOldText makes the restored tax code the baseline, so a focus-out without edits
            // is not seen as a change.
            panel.ctrlTaxDivision.getField().pushOldText();
        }

        // Debt/Credit partner
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            // Empty
            panel.ctrlCustomer.setValue("");
            // Debt/Credit partner name
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlCustomer.setValue(currentRow.get(24));
            // Debt/Credit partner name
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
        }

        // Employee
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            // Empty
            panel.ctrlEmployee.setValue("");
            // Employee name
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlEmployee.setValue(currentRow.get(26));
            // Employee name
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }

        // Management 1
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            // Empty
            panel.ctrlManagement1.setValue("");
            // Management 1 name
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement1.setValue(currentRow.get(28));
            // Management 1 name
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }

        // Management 2
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            // Empty
            panel.ctrlManagement2.setValue("");
            // Management 2 name
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement2.setValue(currentRow.get(30));
            // Management 2 name
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }

        // Management 3
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            // Empty
            panel.ctrlManagement3.setValue("");
            // Management 3 name
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement3.setValue(currentRow.get(32));
            // Management 3 name
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }

        // Management 4
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            // Empty
            panel.ctrlManagement4.setValue("");
            // Management 4 name
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement4.setValue(currentRow.get(34));
            // Management 4 name
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }

        // Management 5
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            // Empty
            panel.ctrlManagement5.setValue("");
            // Management 5 name
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement5.setValue(currentRow.get(36));
            // Management 5 name
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }

        // Management 6
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            // Empty
            panel.ctrlManagement6.setValue("");
            // Management 6 name
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            // Not empty
            panel.ctrlManagement6.setValue(currentRow.get(38));
            // Management 6 name
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // Non-accounting details
        // Non-accounting detail code 1
        // Display control
        if ("journalDictionary".equals(operation)) {
            // Each non-accounting value is restored only when its flag column holds "1". The flag
            // columns are 76 to 78 in pattern mode and 78 to 80 otherwise, as getDetailData writes
            // them.
            if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        }

        // Non-accounting detail code 2
        // Display control
        if ("journalDictionary".equals(operation)) {
            if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        }

        // Non-accounting detail code 3
        // Display control
        if ("journalDictionary".equals(operation)) {
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        }

        // Tax rate
        taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

        // Tax amount
        if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {
            // Tax-inclusive, tax-exclusive
            panel.numDtlTaxAmount.setValue(currentRow.get(19));
            // Tax kinds "0" and "1" show column 19 as the tax amount and make it editable; kind
            // "2" clears and locks it. Just before this, taxRate was restored from column 13
            // without its "%", so getDetailData can write it back when the row is confirmed.
            panel.numDtlTaxAmount.setEditable(true);
        } else {
            // No tax
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        // Amount
        panel.numDtlInputAmount.setEditable(true);

        // The input amount comes from the foreign amount column (17 for debit, 20 for credit) and
        // falls back to the base amount column (18 or 21) when that is blank, as for base-currency
        // rows. Example: a credit row with 20 "" and 21 "5,000" shows 5,000 in both fields.
        if ("0".equals(currentRow.get(53))) {
            // Debit
            if ("".equals(currentRow.get(17))) {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(18));
            } else {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(17));
            }
            // Base currency amount
            panel.numDtlBaseAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            // Credit
            if ("".equals(currentRow.get(20))) {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(21));
            } else {
                // Input currency amount
                panel.numDtlInputAmount.setValue(currentRow.get(20));
            }
            // Base currency amount
            panel.numDtlBaseAmount.setValue(currentRow.get(21));
        }

        // Currency code = base currency
        if (baseCurrencyCode.equals(currentRow.get(15))) {
            // The base amount is editable only for foreign-currency rows.
            panel.numDtlBaseAmount.setEditable(false);
        } else {
            // Base currency amount
            panel.numDtlBaseAmount.setEditable(true);
        }

        // All four radio buttons are re-enabled here, and lockComponent disables them again for
        // AP/AR rows. After this, row decimals and format come from column 75 and taxKbn from
        // column 45; usKbn is forced to "1", so taxCalucration will run for this line.
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);

        // Save current row context
        rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));

        // Number format
        rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
        // Tax inclusive flag
        taxKbn = Util.avoidNull(currentRow.get(45));
        // Tax flag
        usKbn = "1";
        // Non-accounting detail flag 1-3
        if ("journalDictionary".equals(operation)) {
            // The non-accounting flags are taken from the same columns that getDetailData writes
            // for the current operation.
            hmFlg1 = currentRow.get(76);
            hmFlg2 = currentRow.get(77);
            hmFlg3 = currentRow.get(78);
        } else {
            hmFlg1 = currentRow.get(78);
            hmFlg2 = currentRow.get(79);
            hmFlg3 = currentRow.get(80);
        }
        // Baseline for lostDtOccurrenceDateFocus, so re-entering the same date does not refetch.
        oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
    }
    
    /**
     * Event handler when the account item changes. Enables or disables the
     * detail inputs according to the account item settings.
     *
     * @param kind the kind of the changed item
     */
    protected void changedDetailItem(String kind) {

        try {

            // Applies the chosen account item's settings to the input area. Currency, tax,
            // customer, employee, management 1 to 6, non-accounting items 1 to 3 and the
            // occurrence date each become editable, or are cleared and locked. It runs when the
            // item exists, or on a "kmkMst" event with the item code cleared.
            AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

            // Proceed when the account exists, or when the account code was cleared
            if (("kmkMst".equals(kind) && panel.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist()) {

                // The boolean settings are turned into strings, and each test below treats any
                // value other than "" and "0" as on.
                String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag()); // include sales tax flag
                String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag()); // include purchase tax flag
                String strZeiCode = param.getConsumptionTaxCode(); // tax code
                String strZeiNameS = param.getConsumptionTaxAbbrName(); // tax abbreviated name
                String strSzeiKeiKbn = param.getconsumptionTaxDivision(); // tax transaction division
                String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag()); // include partner flag
                String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag()); // include employee flag
                String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag()); // include management 1 flag
                String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag()); // include management 2 flag
                String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag()); // include management 3 flag
                String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag()); // include management 4 flag
                String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag()); // include management 5 flag
                String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag()); // include management 6 flag
                String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag()); // non-accounting detail flag 1
                String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag()); // non-accounting detail flag 2
                String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag()); // non-accounting detail flag 3
                String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag()); // accrual date flag
                String empCode = param.getEmployeeCode(); // employee code
                String empNameS = param.getEmployeeAbbrName(); // employee name
                boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag(); // currency flag

                // Currency flag
                if (mcrFlg) {
                    // Enable currency button
                    panel.btnCurrency.setEnabled(true);
                    // Enable currency code
                    panel.txtCurrencyCode.setEditable(true);
                } else {
                    // Disable button
                    panel.btnCurrency.setEnabled(false);
                    // Disable currency code
                    panel.txtCurrencyCode.setEditable(false);
                    // Set currency code value to base currency
                    panel.txtCurrencyCode.setValue(baseCurrencyCode);
                    // Without multi-currency, the currency is forced to the base currency, and
                    // rate and amounts are fetched again as for a currency focus-out.
                    setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
                }

                // Tax include flag and purchase tax flag
                if ((!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg))
                    || (!"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg))) {

                    // Enable tax button
                    panel.ctrlTaxDivision.getButton().setEnabled(true);
                    // Enable tax division
                    panel.ctrlTaxDivision.setEditable(true);

                    // Tax
                    if (!"".equals(strZeiCode) && !"".equals(strZeiNameS)) {

                        // Tax code
                        panel.ctrlTaxDivision.setValue(strZeiCode);
                        // Tax name
                        panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                        // The account's default tax code is set, recorded as the baseline and
                        // looked up. Its results are applied only when the server knows the code.
                        panel.ctrlTaxDivision.getField().pushOldText();

                        Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

                        if (!"0".equals(map.get("existFlag"))) {
                            // Set data for other controls based on the loaded data
                            setDetailDataByOther(map);
                        }

                    } else {
                        // Tax code
                        panel.ctrlTaxDivision.setValue("");
                        // Tax name
                        panel.ctrlTaxDivision.setNoticeValue("");

                        // Tax amount
                        panel.numDtlTaxAmount.setValue("");
                        // Disable tax amount
                        panel.numDtlTaxAmount.setEditable(false);
                    }

                    // Sales tax
                    if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
                        // 1:Sales

                        // Tax amount
                        panel.numDtlTaxAmount.setEditable(true);

                        // Sales kind "1" with the sales flag, or purchase kind "2" with the
                        // purchase flag, unlocks the tax amount and sets taxKbn from the radio
                        // buttons: inclusive gives "0", anything else "1". Any other combination
                        // sets "2".
                        taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";

                        // Purchase tax
                    } else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
                        // 2:Purchase

                        // Tax amount
                        panel.numDtlTaxAmount.setEditable(true);

                        taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";

                    } else {
                        // No tax
                        taxKbn = "2";
                    }
                    // usKbn takes the account's tax division, which taxCalucration checks before
                    // recalculating.
                    usKbn = strSzeiKeiKbn;

                } else {
                    // With neither tax flag set, tax division and tax amount are cleared and
                    // locked, and both tax state fields return to none.
                    panel.ctrlTaxDivision.getButton().setEnabled(false);
                    // Tax code
                    panel.ctrlTaxDivision.setValue("");
                    // Disable tax division
                    panel.ctrlTaxDivision.setEditable(false);
                    // Tax name
                    panel.ctrlTaxDivision.setNoticeValue("");
                    // Tax amount
                    panel.numDtlTaxAmount.setValue("");
                    // Disable tax amount
                    panel.numDtlTaxAmount.setEditable(false);
                    // No tax
                    taxKbn = "2";
                    // No tax
                    usKbn = "0";
                }

                // Include partner flag
                if (!"".equals(strTriCodeFlg) && !"0".equals(strTriCodeFlg)) {
                    // Enable partner
                    panel.ctrlCustomer.getButton().setEnabled(true);
                    // Enable partner
                    panel.ctrlCustomer.setEditable(true);

                    // An existing customer code is checked again for the new account, and cleared
                    // if the server no longer finds it.
                    recheckCustomer();
                } else {
                    // When customers do not apply, the customer control leaves edit mode.
                    panel.ctrlCustomer.setEditMode(false);
                }

                // Include employee flag
                if (!"".equals(strEmpCodeFlg) && !"0".equals(strEmpCodeFlg)) {

                    panel.ctrlEmployee.getButton().setEnabled(true);
                    panel.ctrlEmployee.setEditable(true);

                    // The account's default employee is filled in only when the field is empty, so
                    // an employee already chosen is kept.
                    if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                        panel.ctrlEmployee.setValue(empCode);
                        panel.ctrlEmployee.setNoticeValue(empNameS);
                    }

                } else {
                    panel.ctrlEmployee.getButton().setEnabled(false);
                    panel.ctrlEmployee.setValue("");
                    panel.ctrlEmployee.setEditable(false);
                    panel.ctrlEmployee.setNoticeValue("");
                }

                // Include management 1 flag
                if (!"".equals(strKnrFlg1) && !"0".equals(strKnrFlg1)) {
                    // Enabled management fields keep their values, while disabled ones are emptied
                    // together with their names.
                    panel.ctrlManagement1.getButton().setEnabled(true);
                    panel.ctrlManagement1.setEditable(true);
                } else {
                    // management 1
                    panel.ctrlManagement1.getButton().setEnabled(false);
                    panel.ctrlManagement1.setValue("");
                    panel.ctrlManagement1.setEditable(false);
                    // Management 1 name
                    panel.ctrlManagement1.setNoticeValue("");
                }

                // Include management 2 flag
                if (!"".equals(strKnrFlg2) && !"0".equals(strKnrFlg2)) {
                    panel.ctrlManagement2.getButton().setEnabled(true);
                    panel.ctrlManagement2.setEditable(true);
                } else {
                    // management 2
                    panel.ctrlManagement2.getButton().setEnabled(false);
                    panel.ctrlManagement2.setValue("");
                    panel.ctrlManagement2.setEditable(false);
                    // Management 2 name
                    panel.ctrlManagement2.setNoticeValue("");
                }

                // Include management 3 flag
                if (!"".equals(strKnrFlg3) && !"0".equals(strKnrFlg3)) {
                    panel.ctrlManagement3.getButton().setEnabled(true);
                    panel.ctrlManagement3.getField().setEditable(true);
                } else {
                    // management 3
                    panel.ctrlManagement3.getButton().setEnabled(false);
                    panel.ctrlManagement3.getField().setValue("");
                    panel.ctrlManagement3.getField().setEditable(false);
                    // Management 3 name
                    panel.ctrlManagement3.setNoticeValue("");
                }

                // Include management 4 flag
                if (!"".equals(strKnrFlg4) && !"0".equals(strKnrFlg4)) {
                    panel.ctrlManagement4.getButton().setEnabled(true);
                    panel.ctrlManagement4.getField().setEditable(true);
                } else {
                    // management 4
                    panel.ctrlManagement4.getButton().setEnabled(false);
                    panel.ctrlManagement4.getField().setValue("");
                    panel.ctrlManagement4.getField().setEditable(false);
                    // Management 4 name
                    panel.ctrlManagement4.setNoticeValue("");
                }

                // Include management 5 flag
                if (!"".equals(strKnrFlg5) && !"0".equals(strKnrFlg5)) {

                    panel.ctrlManagement5.getButton().setEnabled(true);
                    panel.ctrlManagement5.getField().setEditable(true);
                } else {
                    // management 5
                    panel.ctrlManagement5.getButton().setEnabled(false);
                    panel.ctrlManagement5.getField().setValue("");
                    panel.ctrlManagement5.getField().setEditable(false);
                    // Management 5 name
                    panel.ctrlManagement5.setNoticeValue("");
                }

                // Include management 6 flag
                if (!"".equals(strKnrFlg6) && !"0".equals(strKnrFlg6)) {

                    panel.ctrlManagement6.getButton().setEnabled(true);
                    panel.ctrlManagement6.getField().setEditable(true);
                } else {
                    // management 6
                    panel.ctrlManagement6.getButton().setEnabled(false);
                    panel.ctrlManagement6.getField().setValue("");
                    panel.ctrlManagement6.getField().setEditable(false);
                    // Management 6 name
                    panel.ctrlManagement6.setNoticeValue("");
                }

                // Non-accounting details
                // Non-accounting detail code 1
                if (!"".equals(strHmFlg1) && !"0".equals(strHmFlg1)) {

                    // Display control
                    // Save data
                    String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
                    // Set editable
                    setHm1Editable(strHmFlg1);
                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
                        // Set editable
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm1(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm1Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                        // A disabled date-kind item also has its calendar cleared and locked.
                        // Enabled items keep their current value or date while their editability
                        // changes.
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
                    }
                }

                // Non-accounting detail code 2
                if (!"".equals(strHmFlg2) && !"0".equals(strHmFlg2)) {

                    // Save data
                    String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
                    // Enable
                    panel.ctrlNonAccountingDetail.setEditableHm2(true);
                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
                        // Date-kind item 2 is re-enabled with its current date kept.
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm2(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm2Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
                    }
                }

                // Non-accounting detail code 3
                if (!"".equals(strHmFlg3) && !"0".equals(strHmFlg3)) {

                    // Save data
                    String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
                    // Enable
                    panel.ctrlNonAccountingDetail.setEditableHm3(true);

                    // Restore data
                    if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                        // Save data
                        Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
                        // Date-kind item 3 is re-enabled with its current date kept.
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                    } else {
                        // set code value
                        panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                    }

                } else {
                    // Display control
                    panel.ctrlNonAccountingDetail.setEditableHm3(false);
                    // set code value
                    panel.ctrlNonAccountingDetail.setHm3Value("");
                    // If type is date, clear data
                    if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                        setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
                    }
                }

                // Accrual date flag
                if (!"".equals(strHasFlg) && !"0".equals(strHasFlg)) {

                    // With the accrual-date flag set, the calendar is enabled with its current
                    // date kept; otherwise it is cleared and locked.
                    Date date = panel.dtOccurrenceDate.getValue();
                    setCalendarComponent(panel.dtOccurrenceDate, date, true);

                } else {
                    setCalendarComponent(panel.dtOccurrenceDate, null, false);
                }

                // Non-accounting detail flag
                hmFlg1 = strHmFlg1;
                hmFlg2 = strHmFlg2;
                hmFlg3 = strHmFlg3;

                // Totals are recalculated with the new editability and any refetched amounts.
                calculateSumKin();
            }

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 同じなHMが選択できるようにセット
     * 
     * @param strHmFlg1
     */
    protected void setHm1Editable(String strHmFlg1) {
        // A hook for subclasses; the flag value is ignored and item 1 is simply made editable.
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
    }

    /**
     * 取引先を再検索し、存在しない場合はクリアする
     * 
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        // 取引先
        String customerCode = panel.ctrlCustomer.getValue();

        // With an empty code there is nothing to check.
        if (Util.isNullOrEmpty(customerCode)) {
            return;
        }

        Map<String, String> map = findCustomer(customerCode);
        // An unknown customer for the current item codes is cleared without a message.
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

    /**
     * 明細サマリの他のMAPデータセット
     * 
     * @param map
     */
    protected void setDetailDataByOther(Map<String, String> map) {

        // 通貨小数点以下桁数
        String intDecKeta = Util.avoidNull(map.get("decKeta"));

        // Applies a getDetailDataByCurCode result to the input area. The amount is first
        // reformatted with the currency's decimals (decKeta), then rate, base amount and tax are
        // set. A missing foreign rate ends the method early, leaving the decimals and tax state
        // unchanged.
        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());

        // 入力通貨の計上があっていたかの精査するよう、金額を一時保存する
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());

        // 通貨フォーマットを取得
        String format = setNumberFormat(intDecKeta);

        // 入力金額再編集
        strInputAmount = getFormattedNumber(strInputAmount, format);
        // The original text was kept in strInputAmountTemp because getFormattedNumber turns ""
        // into a zero; the end of the method restores the empty state from it.
        panel.numDtlInputAmount.setValue(strInputAmount);

        // Both amounts are unlocked here and locked again below, depending on currency and tax
        // rate.
        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);

        // 入力通貨が基軸通貨の場合
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // For the base currency, the rate is 1.0000 and locked, and the base amount equals the
            // input amount.
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);

            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            // The foreign rate is editable except for AP/AR rows (isSelectedZanDetail).
            panel.numDtlRate.setEditable(!isSelectedZanDetail);
            // 外貨レートを設定
            String strRate = Util.avoidNull(map.get("curRate"));
            // curRate "-1.0" means there is no rate for that currency and date: rate, base amount
            // and tax are cleared, the amounts are locked, and the method returns.
            if ("-1.0".equals(strRate)) {
                // 該当する外貨レートがない場合
                panel.numDtlRate.setValue("");

                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                return;

            } else {
                panel.numDtlRate.setValue(strRate);
            }
        }

        // baseMoney and szeiMoney from the server are used only when the reformatted amount is not
        // "0". Example: input "" with "#,##0" becomes "0", so both amounts are set to zero.
        if (!"0".equals(strInputAmount)) {
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));

            // 入力金額は基軸通貨の限界値を超える場合
            if (Util.isOverAmount(japaneseCurrency)) {
                // A baseMoney beyond the allowed amount clears all three amounts and refocuses the
                // input amount.
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");

                panel.numDtlInputAmount.requestTextFocus();
            } else {

                // 基軸通貨フォーマットを取得
                panel.numDtlBaseAmount.setValue(getFormattedNumber(japaneseCurrency, baseCurrencyNumberFormat));

                String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));

                // 消費税金額フォーマットを取得
                panel.numDtlTaxAmount.setValue(getFormattedNumber(inputConsumptionTaxAmount, format));
            }
        } else {
            panel.numDtlBaseAmount.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
            panel.numDtlTaxAmount.setValue(getFormattedNumber("0", format));
        }

        // The base amount stays locked for base-currency lines, since it equals the input amount.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numDtlBaseAmount.setEditable(false);
        }

        // A missing or zero tax rate clears and locks the tax amount.
        if (Util.avoidNull(map.get("taxRate")).equals("")
                || (Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0)) {
            // 消費税金額
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        // An originally empty input empties all three amounts again instead of showing zeros.
        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }
        // 通貨小数点以下桁数
        rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
        // Row decimals and format now follow the currency just applied, for later formatting and
        // for column 75 of the row.
        rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
        // 税率を設定
        taxRate = Util.avoidNull(map.get("taxRate"));
        // taxRate "0.0" means no tax ("2"); otherwise exclusive gives "0" and anything else "1".
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";
        } else {
            // 外税の場合
            if (panel.rdoTaxExclusive.isSelected()) {
                taxKbn = "0";
            } else {
                // その以の場合
                taxKbn = "1";
            }
        }

        usKbn = Util.avoidNull(map.get("division"));
        // division "0" or empty means no tax: the tax amount is cleared and locked, usKbn is set
        // to "0" and taxKbn to "2".
        if ("0".equals(usKbn) || "".equals(usKbn)) {
            // 消費税金額
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }
    }

    /**
     * 修正の伝票のデータ(伝票番号、証憑番号、摘要)設定
     * 
     * @param map 戻るのMap
     * @throws ParseException
     */
    protected void setHeaderByModifyValue(Map map) throws ParseException {
        // 機能が伝票の修正の場合
        if ("modifySlip".equals(operation)) {
            // In modify mode the slip number, update count and slip date come from the loaded
            // slip. In copy and pattern modes the number is blank and the count "0", and the date
            // on screen is kept.
            panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));
            panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))));
        } else {
            panel.ctrlSlipNumber.setValue(""); // 伝票番号
            panel.numNumberOfSlipModify.setValue("0"); // 更新回数
        }
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));

        // 摘要
        panel.txtSlipOutLineCode.setEditable(true);
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(map.get("TEK_CODE")));
        panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK")));

        panel.chkClosingEntry.setSelected(false);

        // Uses keiriKbn from the init data. Closing entry is checked and the stage filled whenever
        // KSN_KBN is not "0"; this includes a missing key, in which case the stage is set to "".
        if ("1".equals(keiriKbn)) {
            // 決算
            panel.chkClosingEntry.setVisible(true);
            if (!"0".equals(map.get("KSN_KBN"))) {
                panel.chkClosingEntry.setSelected(true);
                // 決算状況
                panel.numClosingAccountsStage.setValue(Util.avoidNull(map.get("KSN_KBN")));
            } else {
                // 決算状況
                panel.numClosingAccountsStage.setValue("");
            }
        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }
    }

    /**
     * サーバ側から取得の基軸通貨、経理規定区分、初期Mapを設置し
     * 
     * @param map 取得のMap
     */
    protected void setInitOtherData(Map<String, String> map) {
        // 基軸通貨
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));

        // 基軸通貨小数点以下桁数
        baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA")));

        // 通貨小数点以下桁数
        rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
        // Base currency settings come from the init map, and rows start in the base currency
        // format. Every base amount on the screen is formatted with baseCurrencyNumberFormat as
        // set here.
        rowCurrencyNumberFormat = baseCurrencyNumberFormat;

        // 経理規定区分
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 税率
        taxRate = "0.0";
        // 税区分
        taxKbn = "2";

        // A new map is created because setMapInitDetailData writes into the existing map and does
        // not replace it.
        mapInitDetailData = new HashMap<String, String>();
        setMapInitDetailData(map);

        // 基軸通貨小数点以下桁数
        baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

        // 起票合計欄・差引額欄小数点以下桁数
        panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        // DEC_KETA must be an integer string for the parse just above; otherwise Integer.parseInt
        // throws NumberFormatException, which initCtrlData reports with E00010. All five total
        // fields then show the base currency's decimals.
        panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
        panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit);

    }

    /**
     * 初期Mapをセット
     * 
     * @param mapInitDetailData
     */
    protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {
        // 会社コード
        this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
        // 会社コード名称
        this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));
        // 部門コード
        this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
        // 部門コード名称
        this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));
        // 科目名称
        this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
        // 補助科目名称
        this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
        // 内訳科目名称
        this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));
        // 内訳区分
        this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));
        // 基軸通貨
        this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));
        // 税区分
        this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));

        // 経理分析コード1
        this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
        // 経理分析コード1名称
        this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));
        // 経理分析コード2
        this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
        // 経理分析コード2名称
        this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));
        // 経理分析コード3
        this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
        // 経理分析コード3名称
        this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));
        // 経理分析コード4
        this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
        // 経理分析コード4名称
        this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));
        // 経理分析コード5
        this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
        // 経理分析コード5名称
        this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));
        // 経理分析コード6
        this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
        // 経理分析コード6名称
        this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));

        // 非会計区分1
        this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
        // 非会計区分1名称
        this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));
        // 非会計区分2
        this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
        // 非会計区分2名称
        this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));
        // 非会計区分3
        this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
        // 非会計区分3名称
        this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));

        // 通貨小数点以下桁数
        this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));

        // Only the listed keys are copied, each overwriting its previous value, and keys absent
        // from the source become null entries. cmpKisyu is read back by checkSlipDate and
        // checkTransferSlipDate; sysKbn and sysKbn1 decide the AR and AP buttons in
        // initDetailData.
        this.mapInitDetailData.put("cmpKisyu", mapInitDetailData.get("cmpKisyu"));
        // システム区分
        this.mapInitDetailData.put("sysKbn", mapInitDetailData.get("sysKbn"));
        this.mapInitDetailData.put("sysKbn1", mapInitDetailData.get("sysKbn1"));
    }

    /**
     * 小数点以下の桁数セットため、数字のフォーマットセット
     * 
     * @param decKeta
     * @return
     */
    protected String setNumberFormat(String decKeta) {
        // A non-numeric or empty digit count falls back to "#,##0", with no decimals; otherwise
        // NumberFormatUtil builds the pattern for that many decimals.
        if (!Util.isNumber(decKeta)) {
            return "#,##0";
        }

        return NumberFormatUtil.makeNumberFormat(Integer.parseInt(decKeta));
    }

    /**
     * ノットのセット
     * 
     * @param bfield
     * @param noticeValue ノット値
     */
    protected void setNoticeValue(TButtonField bfield, String noticeValue) {
        // A hook so subclasses can change how names are shown next to a code.
        bfield.setNoticeValue(noticeValue);
    }

    /**
     * 上部ヘッダエリアのボタンの状態
     */
    protected void setOtherDataByModifyValue() {
        // 機能が伝票の修正の場合
        if ("modifySlip".equals(operation)) {
            // 伝票削除ボタン押下可能
            panel.btnDeleteSlip.setEnabled(true);
        } else {
            // 伝票削除ボタン押下不可
            panel.btnDeleteSlip.setEnabled(false);
        }
        // 行複写ボタン押下不可
        panel.btnCopyRow.setEnabled(false);
        // 行削除ボタン押下不可
        panel.btnDeleteRow.setEnabled(false);

        // 金額合計
        calculateSumKin();
    }

    /**
     * サーバ側から取得のテーブルデータをセット
     * 
     * @param tableData
     */
    protected void setSwkDtlTable(List tableData) {

        // Turns server rows, each a List, into string Vectors for the table, formatting by column
        // index. Column 75 is read first, so each row needs at least 76 entries.
        String strData = "";
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = tableData.iterator();
        int row = 0;

        while (recordIte.hasNext()) {
            List list = (List) recordIte.next();
            // 明細区分の通貨の小数点以下の桁数
            String numberFormat = (String) list.get(75);
            // A per-row number format built from that row's currency decimals and used for the
            // row-currency amount columns.
            numberFormat = setNumberFormat(numberFormat);

            Iterator dataIte = list.iterator();
            Vector<String> colum = new Vector<String>();
            int column = 0;

            while (dataIte.hasNext()) {
                strData = Util.avoidNull(dataIte.next());

                // Column 10 arrives as a tax kind code and is replaced by its label: "0"
                // exclusive, "1" inclusive, anything else no tax.
                if (column == 10) {
                    if ("0".equals(strData)) {
                        strData = getWord("C00337"); // 外税
                    } else if ("1".equals(strData)) {
                        strData = getWord("C00023"); // その以
                    } else {
                        strData = getWord("C01971"); // 非課税
                    }
                }

                // Column 13 gets a "%" appended unless it is empty.
                if (column == 13) {
                    strData = "".equals(strData) ? "" : strData + "%";
                }

                // レート
                if (column == 16) {
                    // The rate in column 16 is shown with four decimals.
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, Integer.valueOf(4));
                }

                // 基軸通貨金額
                if (column == 14 || column == 18 || column == 21 || column == 93) {
                    // In the base amount columns 14, 18, 21 and 93, "0" is shown blank and other
                    // values use the base currency format.
                    strData = "0".equals(strData) ? "" : getFormattedNumber(strData, baseCurrencyNumberFormat);
                }

                // 入力通貨金額
                if (column == 17 || column == 19 || column == 20 || column == 44) {
                    // The row-currency columns 17, 19, 20 and 44 use the row's own format.
                    strData = "".equals(strData) ? "" : getFormattedNumber(strData, numberFormat);
                }

                // 日付
                if (column == 40) {
                    // Column 40 is cut to its first ten characters and "-" becomes "/", so a value
                    // with a time part keeps only the date.
                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }

                    strData = strData.replaceAll("-", "/");
                }

                // 伝票複写の場合
                if (column == 81 && "copySlip".equals(operation)) {
                    // When a slip is copied, column 81 is blanked, so copied rows are not treated
                    // as AP/AR balance rows.
                    strData = "";
                }

                colum.add(column, strData);
                column++;
            }

            cells.add(row, colum);
            row++;
        }

        // 取得の明細データをセットため、明細Table を再描画
        panel.setJournalDataList(cells);
    }

    /**
     * ダイヤログの表示
     * 
     * @param dialog ダイヤログ
     * @param bfield ButtonField
     * @return true:変更あり
     */
    protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {
        // 既入力
        if (!Util.isNullOrEmpty(bfield.getValue())) {
            // An existing value pre-runs the search, so the dialog opens on it.
            dialog.setCode(String.valueOf(bfield.getValue()));
            dialog.searchData(false);
        }

        // 画面表示
        dialog.show();

        // 選択されていない場合
        if (!dialog.isSettle()) {
            // Cancelling returns false and leaves the field untouched.
            return false;
        }

        String info[] = dialog.getCurrencyInfo();
        bfield.setValue(info[0]);
        bfield.setNoticeValue(info[1]);
        // After writing code and name, the result says whether the selection differs from the
        // field's previous text.
        boolean isChanged = bfield.isValueChanged();
        bfield.requestTextFocus();
        return isChanged;
    }

    /**
     * オブジェクトを文字列に変換する
     * 
     * @param obj Object
     * @param strDefault デフォルト文字列
     * @return String
     */
    protected String obj2Str(Object obj, String strDefault) {
        // null and "" both give the default.
        String str = Util.avoidNull(obj);
        return "".equals(str) ? strDefault : str;
    }

    /**
     * 借貸差・消費税差の検証
     * 
     * @return true:ゼロサム
     */
    protected boolean isZeroNumDifference() {

        // Recomputes the debit/credit difference from the table rows only, ignoring the input
        // area, as checkSettleSlip needs; true means exactly zero.
        Vector cells = panel.getDs().getCells();
        // 借方合計金額
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // 借方合計消費税金額
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // 貸方金額合計
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // 貸方合計消費税金額
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // 借貸差
        BigDecimal numDifference = new BigDecimal("0");
        // 左消費税差
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // 右消費税差
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // 臨時変数
        BigDecimal num = BigDecimal.ZERO;

        if (cells != null) {
            // 臨時行変数
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);

                // 借方の場合
                if ("0".equals(rowVector.get(53))) {

                    // 借方合計金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    // Column 18 for debit or 21 for credit, with commas stripped and a blank read
                    // as zero; column 93 supplies the base-currency tax.
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 借方合計消費税金額
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // 外税の場合
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // Exclusive tax is recognised by the column 10 label equalling
                        // getWord("C00337"), not by column 45.
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                }

                // 貸方の場合
                else if ("1".equals(rowVector.get(53))) {
                    // 貸方合計金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 貸方合計消費税金額
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    // 外税の場合
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }

                // 貸方合計金額
                numCreditAmountTotal = numCreditAmountTotal.add(getSpreadHm1NumValue(rowVector));
            }

            // 借貸差＝左消費税合計＋計上合計－（右消費税合計＋貸方合計金額）
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Difference = debit + exclusive debit tax − credit − exclusive credit tax. Example:
            // debit 1,000 with exclusive tax 100 against credit 1,100 gives 0, so the slip
            // balances. Rows with side "2" contribute only through the hook.
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            // 残借差の値
            numDifference = num;
        }

        // A missing table leaves the difference at zero and returns true.
        if (numDifference.compareTo(BigDecimal.ZERO) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * カレンダーコンポーネントに値を設定
     * 
     * @param tCalendar TLabelPopupCalendar
     * @param value カレンダーに設定する日付値
     * @param enable true:編集可
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        // Enabled state, editability and value are set together, so passing null with false both
        // clears and locks a calendar.
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
        tCalendar.setValue(value);
    }

    /**
     * カレンダーコンポーネントから値を取得する
     * 
     * @param tCalendar TLabelPopupCalendar
     * @return String yyyy/MM/dd形式の文字列
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        // A null date gives ""; otherwise DateUtil.toYMDString formats it.
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }

        return DateUtil.toYMDString(date);
    }

    /**
     * カレンダーコンポーネントから値を取得する
     * 
     * @param tCalendar TLabelPopupCalendar
     * @return String yyyy/MM/dd HH:mm形式の文字列
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }

        // 時間の取得の場合(カレンダー種類 5)
        if (tCalendar.getCalendarType() == 5) {
            // Calendar type 5 includes hours and minutes; other types return the date only.
            return DateUtil.toYMDHMString(date);
        }

        return DateUtil.toYMDString(date);
    }

    /**
     * 入力した金額は正の数字であるのかを判定
     * 
     * @param value
     * @return true:正の数字
     */
    protected boolean isPositiveNumber(String value) {
        // Empty text is not positive. Examples: "0" gives false and "0.5" gives true; text that
        // BigDecimal cannot parse throws NumberFormatException to the caller.
        if ("".equals(Util.avoidNull(value))) {
            return false;
        }

        BigDecimal num = new BigDecimal(value);
        if (num.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }

        return false;
    }

    /**
     * スプレッドの長さを配列へ格納し、取得
     * 
     * @param sJournal TTable
     * @return String[] 各列の長さ
     */
    protected String[] getSpreadWidths(TTable sJournal) {

        // Reads the current pixel widths in the 45-entry order used by WIDTHS and editColmnMap,
        // which is not table order. Table columns 14 to 17, 20 and 40 are read last, into entries
        // 38 to 44.
        String[] widths = new String[45];

        widths[0] = String.valueOf(sJournal.getPixelWidth(0));
        widths[1] = String.valueOf(sJournal.getPixelWidth(1));
        widths[2] = String.valueOf(sJournal.getPixelWidth(2));
        widths[3] = String.valueOf(sJournal.getPixelWidth(3));
        widths[4] = String.valueOf(sJournal.getPixelWidth(4));
        widths[5] = String.valueOf(sJournal.getPixelWidth(5));
        widths[6] = String.valueOf(sJournal.getPixelWidth(6));
        widths[7] = String.valueOf(sJournal.getPixelWidth(7));
        widths[8] = String.valueOf(sJournal.getPixelWidth(8));
        widths[9] = String.valueOf(sJournal.getPixelWidth(9));
        widths[10] = String.valueOf(sJournal.getPixelWidth(10));
        widths[11] = String.valueOf(sJournal.getPixelWidth(11));
        widths[12] = String.valueOf(sJournal.getPixelWidth(12));
        widths[13] = String.valueOf(sJournal.getPixelWidth(13));
        widths[14] = String.valueOf(sJournal.getPixelWidth(18));
        widths[15] = String.valueOf(sJournal.getPixelWidth(19));
        widths[16] = String.valueOf(sJournal.getPixelWidth(21));
        widths[17] = String.valueOf(sJournal.getPixelWidth(22));
        widths[18] = String.valueOf(sJournal.getPixelWidth(23));
        widths[19] = String.valueOf(sJournal.getPixelWidth(24));
        widths[20] = String.valueOf(sJournal.getPixelWidth(25));
        widths[21] = String.valueOf(sJournal.getPixelWidth(26));
        widths[22] = String.valueOf(sJournal.getPixelWidth(27));
        widths[23] = String.valueOf(sJournal.getPixelWidth(28));
        widths[24] = String.valueOf(sJournal.getPixelWidth(29));
        widths[25] = String.valueOf(sJournal.getPixelWidth(30));
        widths[26] = String.valueOf(sJournal.getPixelWidth(31));
        widths[27] = String.valueOf(sJournal.getPixelWidth(32));
        widths[28] = String.valueOf(sJournal.getPixelWidth(33));
        widths[29] = String.valueOf(sJournal.getPixelWidth(34));
        widths[30] = String.valueOf(sJournal.getPixelWidth(35));
        widths[31] = String.valueOf(sJournal.getPixelWidth(36));
        widths[32] = String.valueOf(sJournal.getPixelWidth(37));
        widths[33] = String.valueOf(sJournal.getPixelWidth(38));
        widths[34] = String.valueOf(sJournal.getPixelWidth(39));
        widths[35] = String.valueOf(sJournal.getPixelWidth(41));
        widths[36] = String.valueOf(sJournal.getPixelWidth(42));
        widths[37] = String.valueOf(sJournal.getPixelWidth(43));
        widths[38] = String.valueOf(sJournal.getPixelWidth(15));
        widths[39] = String.valueOf(sJournal.getPixelWidth(16));
        widths[40] = String.valueOf(sJournal.getPixelWidth(44));
        widths[41] = String.valueOf(sJournal.getPixelWidth(14));
        widths[42] = String.valueOf(sJournal.getPixelWidth(17));
        widths[43] = String.valueOf(sJournal.getPixelWidth(20));
        widths[44] = String.valueOf(sJournal.getPixelWidth(40));

        // Every "-1" inside each width string is replaced by "".
        for (int i = 0; i < 45; i++) {
            // "-1" を空文字に置換
            widths[i] = widths[i].replaceAll("-1", "");
        }

        return widths;
    }

    // ----------------------------------------------------------------- 初期化
    /**
     * 列幅のマップを作成する（自社情報で名称が未設定の列は幅0）
     * @param strArySpreadWidth 列幅
     * @return Map
     */
    protected Map<String, String> editColmnMap(String[] strArySpreadWidth) {
        // Maps the 45-entry width array to WIDTH_ keys; entries 42 to 44 go to WIDTH_44 to
        // WIDTH_46, and no WIDTH_42 or WIDTH_43 is set. Columns for breakdown items, management
        // items 1 to 6 and non-accounting items 1 to 3 are forced to "0" when the company has no
        // name for them. Example: an empty KNR_NAME_3 sets WIDTH_27 and WIDTH_28 to "0".
        Map<String, String> contorolmap = new HashMap<String, String>();

        contorolmap.put("WIDTH_00", strArySpreadWidth[0]);
        contorolmap.put("WIDTH_01", strArySpreadWidth[1]);
        contorolmap.put("WIDTH_02", strArySpreadWidth[2]);
        contorolmap.put("WIDTH_03", strArySpreadWidth[3]);
        contorolmap.put("WIDTH_04", strArySpreadWidth[4]);
        contorolmap.put("WIDTH_05", strArySpreadWidth[5]);
        contorolmap.put("WIDTH_06", strArySpreadWidth[6]);
        contorolmap.put("WIDTH_07", strArySpreadWidth[7]);
        // Reads CMP_MST_MAP, so it can be used only after initPanel has stored the init map.
        contorolmap.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strArySpreadWidth[8]);
        contorolmap.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strArySpreadWidth[9]);
        contorolmap.put("WIDTH_10", strArySpreadWidth[10]);
        contorolmap.put("WIDTH_11", strArySpreadWidth[11]);
        contorolmap.put("WIDTH_12", strArySpreadWidth[12]);
        contorolmap.put("WIDTH_13", strArySpreadWidth[13]);
        contorolmap.put("WIDTH_14", strArySpreadWidth[14]);
        contorolmap.put("WIDTH_15", strArySpreadWidth[15]);
        contorolmap.put("WIDTH_16", strArySpreadWidth[16]);
        contorolmap.put("WIDTH_17", strArySpreadWidth[17]);
        contorolmap.put("WIDTH_18", strArySpreadWidth[18]);
        contorolmap.put("WIDTH_19", strArySpreadWidth[19]);
        contorolmap.put("WIDTH_20", strArySpreadWidth[20]);
        contorolmap.put("WIDTH_21", strArySpreadWidth[21]);
        contorolmap.put("WIDTH_22", strArySpreadWidth[22]);
        contorolmap.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strArySpreadWidth[23]);
        contorolmap.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strArySpreadWidth[24]);
        contorolmap.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strArySpreadWidth[25]);
        contorolmap.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strArySpreadWidth[26]);
        contorolmap.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strArySpreadWidth[27]);
        contorolmap.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strArySpreadWidth[28]);
        contorolmap.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strArySpreadWidth[29]);
        contorolmap.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strArySpreadWidth[30]);
        contorolmap.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strArySpreadWidth[31]);
        contorolmap.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strArySpreadWidth[32]);
        contorolmap.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strArySpreadWidth[33]);
        contorolmap.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strArySpreadWidth[34]);
        contorolmap.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : strArySpreadWidth[35]);
        contorolmap.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : strArySpreadWidth[36]);
        contorolmap.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : strArySpreadWidth[37]);
        contorolmap.put("WIDTH_38", strArySpreadWidth[38]);
        contorolmap.put("WIDTH_39", strArySpreadWidth[39]);
        contorolmap.put("WIDTH_40", strArySpreadWidth[40]);
        contorolmap.put("WIDTH_41", strArySpreadWidth[41]);

        contorolmap.put("WIDTH_44", strArySpreadWidth[42]);
        contorolmap.put("WIDTH_45", strArySpreadWidth[43]);
        contorolmap.put("WIDTH_46", strArySpreadWidth[44]);

        return contorolmap;
    }

    /**
     * テーブルのタイトルを取得する
     * @return strArySpreadTitle スプレッドタイトル
     */
    public String[] getSpreadTitle() {

        // Builds 45 column titles. Before the init map is loaded (CMP_MST_MAP null), generic words
        // stand in for the columns the company names itself.
        String strArySpreadTitle[] = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // Index 5 is set before index 4 because the code column's title is the name title plus the
        // C00174 suffix; the same order holds for 6/7, 8/9 and each management pair.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");
        strArySpreadTitle[15] = getWord("C00665");

        StringBuffer sbTitle16 = new StringBuffer();
        sbTitle16.append(getWord("C00371"));
        sbTitle16.append(getWord("C00556"));
        strArySpreadTitle[16] = sbTitle16.toString();

        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080"));
        sbTitle17.append(getWord("C00123"));
        sbTitle17.append("(");
        sbTitle17.append(getWord("C00045"));
        sbTitle17.append(")");
        strArySpreadTitle[17] = sbTitle17.toString();

        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080"));
        sbTitle18.append(getWord("C00123"));

        strArySpreadTitle[18] = sbTitle18.toString();

        strArySpreadTitle[19] = getWord("C00674");

        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068"));
        sbTitle20.append(getWord("C00123"));
        sbTitle20.append("(");
        sbTitle20.append(getWord("C00045"));
        sbTitle20.append(")");
        strArySpreadTitle[20] = sbTitle20.toString();

        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068"));
        sbTitle21.append(getWord("C00123"));

        strArySpreadTitle[21] = sbTitle21.toString();

        strArySpreadTitle[22] = getWord("C01560");

        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");

        // ------------------------------------------------ 管理1 BEGIN
        String str = "";

        // Generic management titles are the word C00094 followed by the item number.
        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        // ------------------------------------------------ 管理1 END

        // ------------------------------------------------ 管理2 BEGIN
        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        // ------------------------------------------------ 管理2 END

        // ------------------------------------------------ 管理3 BEGIN
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        // ------------------------------------------------ 管理3 END

        // ------------------------------------------------ 管理4 BEGIN
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        // ------------------------------------------------ 管理4 END

        // ------------------------------------------------ 管理5 BEGIN
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        // ------------------------------------------------ 管理5 END

        // ------------------------------------------------ 管理6 BEGIN
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        // ------------------------------------------------ 管理6 END

        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

        strArySpreadTitle[44] = getWord("C00574");

        return strArySpreadTitle;
    }

    /**
     * 空文字の場合、”0”を返す
     * @param obj 文字列
     * @return String 空文字の場合、”0”を返す
     */
    protected String convertBlankStringToZero(Object obj) {
        // Empty or null becomes "0", so BigDecimal can parse blank amount cells.
        if ("".equals(Util.avoidNull(obj)))
            return "0";
        else {
            return Util.avoidNull(obj);
        }
    }

    /**
     * 外貨から基準通貨に変換
     * @param money 金額
     * @param rate 換算レート
     * @param date 伝票日付
     * @param curCode 外貨通貨コード
     * @param kaiCode 会社コード
     * @return 基準通貨
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        // Converts an amount to base currency through the server. The base currency, or a rate
        // that Util.isNullOrEmpty reports as empty, returns the amount unchanged without a
        // request.
        String baseMoney = "";
        if (Util.isNullOrEmpty(rate) || baseCurrencyCode.equals(curCode)) {
            return money;
        }

        try {

            // ------------------- 外貨から基準通貨に変換のためのサーバ処理 ↓
            addSendValues("flag", "convertForeign");
            addSendValues("kaiCode", kaiCode);
            addSendValues("slipDate", date);
            addSendValues("baseCurCode", baseCurrencyCode);
            addSendValues("foreginCurCode", curCode);
            addSendValues("money", String.valueOf(money));
            addSendValues("rate", String.valueOf(rate));

            request(TARGET_SERVLET);

            Map<String, String> result = getResult();
            baseMoney = Util.avoidNull(result.get("baseMoney")); // 基準金額
            // ------------------- 外貨から基準通貨に変換のためのサーバ処理 ↑
        } catch (Exception e) {
            // On an exception the error is reported and "" is returned.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return baseMoney;
    }

    // ----------------------------------------------------------------------
    /**
     * 画面の初期データの取得
     * @return Map 戻る情報
     */
    protected Map getDeta() {
        // An alternative init request that also sends the company and user id, and returns the
        // response map.
        addSendValues("flag", "init");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrId", getLoginUserID());
        addSendValues("prgId", programId);
        Map<String, String> result;

        try {
            request(TARGET_SERVLET);

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        result = getResult();

        return result;
    }

    /**
     * 計上会社をチェックする
     * @return　true：ログイン会社と同じ、またはサーバ判定で該当あり  false：サーバ判定で該当なし
     */
    protected boolean isAppropriateCompanyReplace() {
        // The login company is always accepted without a request; any other company is accepted
        // unless the server answers existFlag "0".
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }
        addSendValues("flag", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);
        Map<String, String> result;

        try {
            request(TARGET_SERVLET);

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        result = getResult();
        if ("0".equals(result.get("existFlag"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * テキストボックスの変更をチェック
     * @param tfield フィールド
     * @param numberFormat 数値フォーマット
     * @return true：変更あり
     */
    protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {
        // Compares the previous text with the current text as numbers, with empty counting as 0,
        // and reformats the field as a side effect. Example: old "100" and new "100.0" are equal,
        // so false is returned while the field is reformatted.
        BigDecimal oldValue;
        String oldText = tfield.getField().getOldText();
        oldValue = new BigDecimal(obj2Str(oldText, "0"));

        BigDecimal newValue;
        String text = tfield.getField().getText();
        newValue = new BigDecimal(obj2Str(text, "0"));

        tfield.setValue(getFormattedNumber(newValue, numberFormat));

        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 仕訳情報を一行上に移動
     */
    public void btnUpActionPerformed() {
        // Only the start row of the first selected cell range is moved.
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        // 選択行が先頭の時、処理を抜ける
        if (startRow == 0) return;

        // 選択行の一行上げ
        Vector<Vector> cells = panel.getDs().getCells();
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        // 上移動
        cells.set(startRow, currentRow1);
        // The two rows are swapped in place in the data source's cell vector.
        cells.set(startRow - 1, currentRow2);

        // 移動後、選択行
        rowFlag = startRow - 1;
        // rowFlag follows the moved row, so an edit in progress is saved to its new position.
        // Example: with three rows, moving row 2 up swaps rows 1 and 2 and selects row 1; up stays
        // enabled until row 0 is reached.
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        if (startRow == 1) {
            panel.btnUp.setEnabled(false);
        }

        panel.btnDown.setEnabled(true);
    }

    /**
     * 仕訳情報を一行下に移動
     */
    public void btnDownPerformed() {
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        // The last-row check uses the data source's row count; the button update below uses the
        // table's row count.
        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // 選択行が最終の時、処理を抜ける
        if (startRow == model.getNumRows() - 1) return;

        // 選択行の一行下げ
        Vector<Vector> cells = panel.getDs().getCells();
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        // 下移動
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        // 移動後、選択行
        rowFlag = startRow + 1;
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // 下限に達する場合、下へ移動のBtnを無効に
        if (startRow == panel.ssJournal.getNumRows() - 2) {
            // Down is disabled once the row reaches the last position. With three rows, moving row
            // 1 down lands it on row 2 and disables down.
            panel.btnDown.setEnabled(false);
        }

        panel.btnUp.setEnabled(true);
    }

    /**
     * 「売掛金消込一覧」ダイアログ起動処理
     */
    public void btnAccountsReceivableBalance() {
        // Opens the receivable balance dialog for the current slip number and hands it the table's
        // data source. Each selected line is appended as a row built by
        // getAccountsReceivableErasingData.
        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue()); // 伝票番号

            // 「売掛金消込一覧」ダイアログ初期化
            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(panel.getParentFrame(),
                denNo,
                programId);
            ctrl.setSlipDataSource(panel.getDs());
            ctrl.show();

            if (ctrl.isSettle()) {

                List data = ctrl.getSelectCellList(); // 選択行情報
                for (int i = 0; i < data.size(); i++) {

                    Vector<Vector> cells = panel.getDs().getCells(); // 一覧の全行情報
                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i)); // 追加する行情報

                    // 仕訳情報に１行を追加
                    if (cells != null) {
                        // 伝票一覧空でない場合
                        cells.add(cells.size(), row);
                    } else {
                        // 伝票一覧が空の場合
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    // The table is redrawn after every appended row.
                    panel.setJournalDataList(cells); // 伝票一覧を表示
                }
            }

            // Totals are recalculated even when the dialog was cancelled.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「買掛金消込一覧」ダイアログ起動処理
     */
    public void btnAccountsPayableBalance() {
        // The same flow for payables, except that this dialog is not given the table's data
        // source.
        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue()); // 伝票番号

            // 「買掛金消込一覧」ダイアログ初期化
            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(panel.getParentFrame(),
                denNo,
                programId);
            ctrl.show();

            if (ctrl.isSettle()) {

                List data = ctrl.getSelectCellList(); // 選択行情報
                for (int i = 0; i < data.size(); i++) {

                    Vector<Vector> cells = panel.getDs().getCells(); // 一覧の全行情報
                    Vector<String> row = getAccountsPayableData((String[]) data.get(i)); // 追加する行情報

                    // 仕訳情報に１行を追加
                    if (cells != null) {
                        // 伝票一覧空でない場合
                        cells.add(cells.size(), row);
                    } else {
                        // 伝票一覧が空の場合
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    panel.setJournalDataList(cells); // 伝票一覧を表示
                }
            }

            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 追加する行情報の作成
     * @param data 「売掛金消込一覧」選択したデータ
     * @return Vector<String> 追加する行情報
     */
    protected Vector<String> getAccountsReceivableErasingData(String[] data) {

        // Maps a receivable dialog line to a full 94-entry row. The row is credit (53 "1") with no
        // tax (45 "2") and marked "AR" in column 81. Columns 83 and 84 keep data[5] and data[6],
        // which deleteRowSlip sends to unlock the line.
        Vector<String> nowRow = new Vector<String>(); // 戻る行情報

        nowRow.add(0, data[0]);
        nowRow.add(1, data[1]);
        nowRow.add(2, data[24]);
        nowRow.add(3, data[25]);
        nowRow.add(4, data[8]);
        nowRow.add(5, data[9]);
        nowRow.add(6, data[10]);
        nowRow.add(7, data[11]);
        nowRow.add(8, data[12]);
        nowRow.add(9, data[13]);
        nowRow.add(10, getWord("C01971"));
        nowRow.add(11, "");
        nowRow.add(12, "");
        nowRow.add(13, "");

        // Columns 14 and 21 both hold data[19] in the base currency format, which is the base
        // amount on the credit side read by calculateSumKin.
        nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat));

        nowRow.add(15, data[15]);

        // レート
        nowRow.add(16, getFormattedNumber(data[16], rateFormat));

        nowRow.add(17, "");
        nowRow.add(18, "");
        nowRow.add(19, "");

        nowRow.add(20, data[18]);

        // 金額
        nowRow.add(21, getFormattedNumber(data[19], baseCurrencyNumberFormat));

        nowRow.add(22, "");
        // 摘要
        nowRow.add(23, data[14] + " " + data[7] + " " + data[26]);

        nowRow.add(24, data[2]);
        nowRow.add(25, data[3]);
        nowRow.add(26, "");
        nowRow.add(27, "");

        for (int i = 28; i < 40; i++) {
            nowRow.add(i, "");
        }

        nowRow.add(40, "");
        nowRow.add(41, "");
        nowRow.add(42, "");
        nowRow.add(43, "");

        // data[18]が"0"以外ならdata[18]、それ以外はdata[19]
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);
        // 伝票区分
        nowRow.add(45, "2");
        // 会社コード
        nowRow.add(46, getLoginUserCompanyCode());
        for (int i = 47; i < 53; i++) {
            nowRow.add(i, "");
        }
        // 明細番号
        nowRow.add(53, "1");
        for (int i = 54; i < 75; i++) {
            nowRow.add(i, "");
        }

        // Column 75 takes the row currency decimals from data[17]; the flags come from the current
        // hmFlg values.
        nowRow.add(75, data[17]);
        nowRow.add(76, "");
        nowRow.add(77, "");
        nowRow.add(78, hmFlg1);
        nowRow.add(79, hmFlg2);
        nowRow.add(80, hmFlg3);
        nowRow.add(81, "AR");
        nowRow.add(82, data[4]);
        nowRow.add(83, data[5]);
        nowRow.add(84, data[6]);
        nowRow.add(85, "");
        nowRow.add(86, "");
        nowRow.add(87, "");
        nowRow.add(88, data[14]);
        nowRow.add(89, data[7]);
        nowRow.add(90, "");
        nowRow.add(91, "");
        nowRow.add(92, "");
        nowRow.add(93, "");

        return nowRow;
    }

    /**
     * 買掛金データをセットする
     * 
     * @param data 明細のRender情報
     * @return 買掛金データ
     */
    protected Vector<String> getAccountsPayableData(String[] data) {

        // Maps a payable dialog line to a 94-entry row. The row is debit (53 "0") with no tax (45
        // "2") and marked "AP" in column 81. data[5] and data[6] go to columns 86 and 87 for the
        // unlock in deleteRowSlip, and columns 14 and 18 hold data[19] in the base currency
        // format.
        Vector<String> nowRow = new Vector<String>(200);

        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付

        nowRow.add(2, data[20]); // 銀行コード
        nowRow.add(3, data[21]); // 銀行科目
        nowRow.add(4, data[8]); // 科目
        nowRow.add(5, data[9]); // 補助
        nowRow.add(6, data[10]); // 内訳

        nowRow.add(7, data[11]);// 部門

        nowRow.add(8, data[12]);// 取引先コード
        nowRow.add(9, data[13]); // 社員コード

        nowRow.add(10, getWord("C01971")); // 区分コード

        nowRow.add(11, ""); // 丸め誤差コード
        nowRow.add(12, ""); // 内部取引コード
        nowRow.add(13, ""); // 内部取引区分

        nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 入力金額
        nowRow.add(15, data[15]); // 通貨コード

        nowRow.add(16, getFormattedNumber(data[16], rateFormat)); // 換算レート
        nowRow.add(17, data[18]); // 本位通貨入力金額
        nowRow.add(18, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 本位通貨換算額

        // 為替情報
        nowRow.add(19, "");
        nowRow.add(20, "");
        nowRow.add(21, "");
        nowRow.add(22, "");
        nowRow.add(23, data[22]);

        nowRow.add(24, data[2]);
        nowRow.add(25, data[3]);
        // 為替情報ここまで

        // 支払情報
        nowRow.add(26, "");
        nowRow.add(27, "");
        nowRow.add(28, "");
        nowRow.add(29, "");
        nowRow.add(30, "");
        nowRow.add(31, "");
        nowRow.add(32, "");
        nowRow.add(33, "");
        nowRow.add(34, "");
        nowRow.add(35, "");
        nowRow.add(36, "");
        nowRow.add(37, "");
        nowRow.add(38, "");
        nowRow.add(39, "");
        nowRow.add(40, "");
        nowRow.add(41, "");
        // 支払情報ここまで

        nowRow.add(42, "");
        nowRow.add(43, "");
        // "0"以外ならdata[18]、"0"ならdata[19]
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);

        nowRow.add(45, "2"); // 借貸

        // 消費税
        nowRow.add(46, getLoginUserCompanyCode()); // 会社コード

        // 税抜額、消費税額、本位通貨税抜額
        for (int i = 47; i < 53; i++) nowRow.add(i, "");

        // 税区分
        nowRow.add(53, "0");

        // 入力支払額、支払日、残高
        for (int i = 54; i < 75; i++) nowRow.add(i, "");

        nowRow.add(75, data[17]); // 実入力本位通貨額

        nowRow.add(76, ""); // 予算管理様式
        nowRow.add(77, ""); // 予算消化区分

        nowRow.add(78, hmFlg1); // 行摘要のフラグ1
        nowRow.add(79, hmFlg2); // 行摘要のフラグ2
        nowRow.add(80, hmFlg3); // 行摘要のフラグ3

        // 未払情報
        nowRow.add(81, "AP"); // 伝票区分 ※未払情報
        nowRow.add(82, ""); // 支払予定日 ※未払情報
        nowRow.add(83, ""); // 税抜支払予定金額 ※未払情報
        nowRow.add(84, ""); // 支払予定日 ※未払情報
        // 未払情報ここまで

        nowRow.add(85, data[4]); // 管理1
        nowRow.add(86, data[5]); // 管理2
        nowRow.add(87, data[6]); // 管理3

        nowRow.add(88, "");// 明細備考選択情報
        nowRow.add(89, "");
        nowRow.add(90, "");
        nowRow.add(91, "");
        nowRow.add(92, "");
        nowRow.add(93, "");

        return nowRow;
    }

    /**
     * 各項目ロック処理
     * 
     * @param currentRow 行データ
     */
    protected void lockComponent(Vector<String> currentRow) {
        // Locks a row loaded from the balance dialogs (column 81 "AP" or "AR"). Company,
        // department, items, dates, currency, rate, tax, side, customer, management and
        // non-accounting items become read-only, and row copy is disabled. Only the row summary
        // stays editable, plus the input amount for AR rows and the base amount for AR rows in a
        // foreign currency; other rows keep what setDetailDataByCurrentRow set.
        String currencyCode = Util.avoidNull(currentRow.get(15));
        String flag = Util.avoidNull(currentRow.get(81));
        // isSelectedZanDetail stays set until clearDetail resets it, and meanwhile keeps the rate
        // locked in setDetailDataByOther.
        isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);

        if (isSelectedZanDetail) {
            panel.ctrlAppropriateCompany.getButton().setEnabled(false);
            panel.ctrlAppropriateCompany.getField().setEditable(false);
            panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
            panel.ctrlAppropriateDepartment.getField().setEditable(false);
            panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTItemField().getField().setEditable(false);
            panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTSubItemField().getField().setEditable(false);
            panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);
            panel.dtOccurrenceDate.setEnabled(false); // 計上日
            panel.btnCurrency.setEnabled(false); // 通貨
            panel.txtCurrencyCode.setEditable(false);
            panel.numDtlRate.setEditable(false); // レート
            panel.ctrlTaxDivision.getButton().setEnabled(false); // 税区分
            panel.ctrlTaxDivision.setEditable(false);
            panel.rdoTaxInclusive.setEnabled(false); // 内税
            panel.rdoTaxExclusive.setEnabled(false); // 外税
            panel.rdoCredit.setEnabled(false);
            panel.rdoDebit.setEnabled(false);
            panel.btnRowMemo.setEnabled(true);
            panel.txtRowMemoCode.setEditable(true);
            panel.txtRowMemo.setEditable(true);
            boolean bolAr = "AR".equals(flag);

            // 明細部
            panel.numDtlInputAmount.setEditable(bolAr); // 入力金額
            panel.numDtlTaxAmount.setEditable(false); // 消費税
            boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
            panel.numDtlBaseAmount.setEditable(bolAr && bolForeignCurrency); // 本位通貨金額
            panel.ctrlCustomer.getButton().setEnabled(false); // 取引先コード
            panel.ctrlCustomer.setEditable(false);
            // 管理1～6
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.getField().setEditable(false);
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.getField().setEditable(false);
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.getField().setEditable(false);
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.getField().setEditable(false);
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.getField().setEditable(false);
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.getField().setEditable(false);
            // 非会計
            panel.ctrlNonAccountingDetail.setEditableHm1(false);
            panel.ctrlNonAccountingDetail.setEditableHm2(false);
            panel.ctrlNonAccountingDetail.setEditableHm3(false);
            panel.btnCopyRow.setEnabled(false); // 行コピーボタンを編集不可にする
        }
    }

    /**
     * 伝票チェック
     * 
     * @param glSwkHdr 伝票ヘッダ
     * @param list 伝票明細
     * @return true:チェックＯＫ
     */
    protected boolean checkSlip(String[] glSwkHdr, List<String[]> list) {
        // Builds a SlipData object from the header and detail arrays by position and sends it for
        // a server check. A non-empty list of messages is shown and blocks registration.
        try {
            SlipData slipData = new SlipData();

            GlHeader dr = new GlHeader();
            GL_SWK_HDR dsr = new GL_SWK_HDR();
            dr.setHdr(dsr);
            slipData.setHdr(dr);

            slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
            slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
            slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
            slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
            slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
            slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
            slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
            slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

            for (String[] swkDtl : list) {
                Detail detail = new Detail();

                SWK_DTL swkData = new SWK_DTL();
                swkData.setKAI_CODE(swkDtl[0]);
                swkData.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
                swkData.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
                swkData.setSWK_K_KAI_CODE(swkDtl[42]);
                swkData.setSWK_DEP_CODE(swkDtl[11]);
                swkData.setSWK_KMK_CODE(swkDtl[8]);
                swkData.setSWK_HKM_CODE(swkDtl[9]);
                swkData.setSWK_UKM_CODE(swkDtl[10]);
                swkData.setSWK_CUR_CODE(swkDtl[43]);
                swkData.setSWK_GYO_TEK_CODE(swkDtl[17]);
                swkData.setSWK_ZEI_CODE(swkDtl[15]);
                swkData.setSWK_EMP_CODE(swkDtl[20]);
                swkData.setSWK_TRI_CODE(swkDtl[19]);
                swkData.setSWK_KNR_CODE_1(swkDtl[21]);
                swkData.setSWK_KNR_CODE_2(swkDtl[22]);
                swkData.setSWK_KNR_CODE_3(swkDtl[23]);
                swkData.setSWK_KNR_CODE_4(swkDtl[24]);
                swkData.setSWK_KNR_CODE_5(swkDtl[25]);
                swkData.setSWK_KNR_CODE_6(swkDtl[26]);
                swkData.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkDtl[44]));
                swkData.setSWK_KIN(DecimalUtil.toBigDecimal(swkDtl[13]));
                // Index 53 of each detail array is the row's occurrence date text from column 40,
                // parsed with DateUtil.toYMDDate.
                swkData.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));

                detail.setSwkDtl(swkData);
                slipData.addDetail(detail);
            }

            // データ送信
            addSendValues("flag", "checkSlip");

            // The object itself is sent with addSendObject, in place of string parameters.
            addSendObject(slipData);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            List<String> listResult = (List<String>) getResultObject();

            // A null or empty result list means the server found no problems.
            if (listResult != null && listResult.size() > 0) {
                showListMessage(panel, listResult);
                return false;
            }
        } catch (Exception e) {
            // Any exception, including a date parse failure while building the object, is reported
            // and blocks registration.
            errorHandler(panel, e, "E00009", new Object[0]);
            return false;
        }

        return true;
    }

}
