/*
 * Drives a dialog where the user picks which slip-entry items are shown and at what width. The
 * constructor builds the dialog on a Frame or Dialog parent, and `init` asks the servlet for this
 * screen's saved setting. `init` then ticks boxes from that setting or from built-in defaults,
 * fills blank widths from the defaults, and shows or hides boxes per the company's settings;
 * `setCaption` then relabels boxes with the company's master names. `doSettle` and `initData`
 * record an outcome in `flg` and close the dialog. The caller then reads the result through
 * `getWidths`, `getInfo`, `getIsSelect` and `isSave`. Widths are strings in `currentWidths`, and
 * "0" marks an item whose box is not ticked.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.define.ColEvn;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票パターン画面 表示項目設定ダイアログ　クライアント制御クラス
 */
public class SlipInputDisplaySettingDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	protected SlipInputDisplaySettingDialog dialog = null;

	/** 伝票パターン画面 表示項目設定ダイアログ　サーブレット */
	protected static final String TRAGET_SERVLET = "SlipInputDisplaySettingServlet";

	/** 画面ID */
	protected String prgID = "";

	/** マスターデータマップ */
	protected Map CMP_MST_MAP = null;

	/** 表示項目幅 */
	String[] widths = null;

	/** 表示項目幅（現在） */
	String[] currentWidths = null;

	/** 表示項目幅（作業用） */
	String[] tempWidths = null;

	/** フラッグ */
	boolean flag = false;

	/** ダイアログ終了フラグ */
	public int flg = 0;

	/** ダイアログ Closed_Optionフラグ */
	public static final int CLOSED_OPTION = 0;

	/** ダイアログ OK_Optionフラグ */
	public static final int OK_OPTION = 1;

	/** ダイアログ INIT_Optionフラグ */
	public static final int INIT_OPTION = 2;

	/** ダイアログ option */
	public int option = CLOSED_OPTION;

	/**
	 * コンストラクタ
	 * 
	 * @param w フレーム
	 * @param prgID 画面ID
	 * @param widths 表示項目幅（デフォルト）
	 * @param currentWidths 表示項目幅（現在）
	 */
	public SlipInputDisplaySettingDialogCtrl(Container w, String prgID, String[] widths, String[] currentWidths) {

		// 初期化処理
		try {
			// 親フレームを取得する
			if (w instanceof Frame) {
				// The dialog is built on whichever kind of parent window was passed, and is given
				// this controller.
				dialog = new SlipInputDisplaySettingDialog((Frame) w, true, this);
			} else if (w instanceof Dialog) {
				dialog = new SlipInputDisplaySettingDialog((Dialog) w, true, this);
			}

			// キャプションを設定する
			dialog.setTitle(getWord("C00457"));
			// The size is fixed at 700 by 410; the layout inside is the dialog's own.
			dialog.setSize(700, 410);

			// These three assignments must come before `init()`: `init` sends `prgID`, and
			// `buildWiths` reads `widths` and `currentWidths`, so running it first would send an
			// empty ID and read null arrays.
			this.prgID = prgID;// 画面ID
			this.widths = widths;// 表示項目幅（デフォルト）
			this.currentWidths = currentWidths;// 表示項目幅（現在）

			flag = false;
			// `init` must run before `setCaption`, because `setCaption` reads `CMP_MST_MAP`, which
			// only `init` fills; if the request fails, the map stays null and `setCaption` falls
			// back to default words.
			init();
			setCaption();

		} catch (IOException e) {
			// An `IOException` from `init` is reported with message code E00009, and construction
			// stops before `setCaption`, so the boxes keep the captions the dialog gave them.
			errorHandler(dialog, e, "E00009");
			return;
		}
	}

	/**
	 * OK
	 */
	public void doSettle() {
		// 設定を終了する
		this.flg = OK_OPTION;

		// `flg` is set to `OK_OPTION` (1) before the dialog is disposed, so a caller that checks
		// `flg` once the dialog is gone sees 1.
		disposeDialog();
	}

	/**
	 * 初期化
	 */
	protected void initData() {
		// Same closing path as `doSettle`, but it records `INIT_OPTION` (2) in `flg`, letting the
		// caller tell the two outcomes apart.
		this.flg = INIT_OPTION;
		disposeDialog();
	}

	/**
	 * DBに保存チェックの状態を取得する。
	 * 
	 * @return DBに保存の状態
	 */
	public boolean isSave() {
		// No copy is kept; the answer is read straight from the save checkbox each time this is
		// called.
		return dialog.chkStateSave.isSelected();
	}

	/**
	 * 表示項目チェックボックスが選択されているか状態のリスト
	 * 
	 * @return 表示項目チェックボックスが選択されているか状態のリスト
	 */
	protected boolean[] getIsSelect() {
		// Builds 45 flags in a fixed order; slot i holds the ticked state of the box whose width
		// `getUpdateData` writes as field i of its string. Only ticked state is read here, not
		// visibility.
		boolean[] isSelect = new boolean[45];
		isSelect[0] = dialog.chkAppropriateCompanyCode.isSelected();
		isSelect[1] = dialog.chkAppropriateCompany.isSelected();
		isSelect[2] = dialog.chkDepartmentCode.isSelected();
		isSelect[3] = dialog.chkDepartment.isSelected();
		isSelect[4] = dialog.chkItemCode.isSelected();
		isSelect[5] = dialog.chkItem.isSelected();
		isSelect[6] = dialog.chkSubItemCode.isSelected();
		isSelect[7] = dialog.tCheckBox8.isSelected();
		isSelect[8] = dialog.chkBreakDownItemCode.isSelected();
		isSelect[9] = dialog.chkBreakDownItem.isSelected();
		isSelect[10] = dialog.chkTax.isSelected();
		isSelect[11] = dialog.chkTaxCode.isSelected();
		isSelect[12] = dialog.chkTaxName.isSelected();
		isSelect[13] = dialog.chkTaxRate.isSelected();
		isSelect[14] = dialog.chkDebitAmount.isSelected();
		isSelect[15] = dialog.chkTaxAmount.isSelected();
		isSelect[16] = dialog.chkCreditAmount.isSelected();
		isSelect[17] = dialog.chkRowOutLineCode.isSelected();
		isSelect[18] = dialog.chkRowOutLine.isSelected();
		isSelect[19] = dialog.chkCustomerCode.isSelected();
		isSelect[20] = dialog.chkCustomer.isSelected();
		isSelect[21] = dialog.chkEmployeeCode.isSelected();
		isSelect[22] = dialog.chkEmployee.isSelected();
		isSelect[23] = dialog.chkManagement1Code.isSelected();
		isSelect[24] = dialog.chkManagement1.isSelected();
		isSelect[25] = dialog.chkManagement2Code.isSelected();
		isSelect[26] = dialog.chkManagement2.isSelected();
		isSelect[27] = dialog.chkManagement3Code.isSelected();
		isSelect[28] = dialog.chkManagement3.isSelected();
		isSelect[29] = dialog.chkManagement4Code.isSelected();
		isSelect[30] = dialog.chkManagement4.isSelected();
		isSelect[31] = dialog.chkManagement5Code.isSelected();
		isSelect[32] = dialog.chkManagement5.isSelected();
		isSelect[33] = dialog.chkManagement6Code.isSelected();
		isSelect[34] = dialog.chkManagement6.isSelected();
		isSelect[35] = dialog.chkNotAccountingDetail1.isSelected();
		isSelect[36] = dialog.chkNotAccountingDetail2.isSelected();
		isSelect[37] = dialog.chkNotAccountingDetail3.isSelected();
		isSelect[38] = dialog.chkCurrencyCode.isSelected();
		isSelect[39] = dialog.chkCurrencyRate.isSelected();
		isSelect[40] = dialog.chkInputAmount.isSelected();
		isSelect[41] = dialog.chkAmount.isSelected();
		isSelect[42] = dialog.chkDebitAmountFC.isSelected();
		isSelect[43] = dialog.chkCreditAmountFC.isSelected();
		isSelect[44] = dialog.chkOccurrenceDate.isSelected();

		return isSelect;
	}

	/**
	 * 表示項目幅を取得する。
	 * 
	 * @return 表示項目幅
	 */
	public String[] getWidths() {
		// 初期化パラメータ
		for (ColEvn col : ColEvn.values()) {
			// First fills any blank width from the default at the same `ColEvn` ordinal. Both
			// arrays need at least 48 entries, because `COL47` is written below. A null entry is
			// not "" and stays as it is.
			if ("".equals(currentWidths[col.ordinal()])) {
				currentWidths[col.ordinal()] = widths[col.ordinal()];
			}
		}

		// データ初期化

		String strWidth = currentWidths[ColEvn.COL0.ordinal()];
		// Each item keeps its width only while its box is ticked; otherwise it becomes "0". For
		// example, with `COL0` at "80" and the company code box unticked, the entry becomes "0".
		// The array is changed in place, and only "" is refilled from `widths`, so a width turned
		// to "0" stays "0" on later calls.
		currentWidths[ColEvn.COL0.ordinal()] = dialog.chkAppropriateCompanyCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL1.ordinal()];
		currentWidths[ColEvn.COL1.ordinal()] = dialog.chkAppropriateCompany.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL2.ordinal()];
		currentWidths[ColEvn.COL2.ordinal()] = dialog.chkDepartmentCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL3.ordinal()];
		currentWidths[ColEvn.COL3.ordinal()] = dialog.chkDepartment.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL4.ordinal()];
		currentWidths[ColEvn.COL4.ordinal()] = dialog.chkItemCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL5.ordinal()];
		currentWidths[ColEvn.COL5.ordinal()] = dialog.chkItem.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL6.ordinal()];
		currentWidths[ColEvn.COL6.ordinal()] = dialog.chkSubItemCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL7.ordinal()];
		currentWidths[ColEvn.COL7.ordinal()] = dialog.tCheckBox8.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL8.ordinal()];

		// For an item the company does not use, the box is hidden, and the width is forced to "0"
		// whatever its ticked state.
		if (dialog.chkBreakDownItemCode.isVisible()) {
			currentWidths[ColEvn.COL8.ordinal()] = dialog.chkBreakDownItemCode.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL8.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL9.ordinal()];
		if (dialog.chkBreakDownItem.isVisible()) {
			currentWidths[ColEvn.COL9.ordinal()] = dialog.chkBreakDownItem.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL9.ordinal()] = "0";
		}

		// From the tax items to the employee items there is no visibility condition: these boxes
		// are never hidden in `init`, so only the tick decides.
		strWidth = currentWidths[ColEvn.COL10.ordinal()];
		currentWidths[ColEvn.COL10.ordinal()] = dialog.chkTax.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL11.ordinal()];
		currentWidths[ColEvn.COL11.ordinal()] = dialog.chkTaxCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL12.ordinal()];
		currentWidths[ColEvn.COL12.ordinal()] = dialog.chkTaxName.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL13.ordinal()];
		currentWidths[ColEvn.COL13.ordinal()] = dialog.chkTaxRate.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL14.ordinal()];
		currentWidths[ColEvn.COL14.ordinal()] = dialog.chkDebitAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL15.ordinal()];
		currentWidths[ColEvn.COL15.ordinal()] = dialog.chkTaxAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL16.ordinal()];
		currentWidths[ColEvn.COL16.ordinal()] = dialog.chkCreditAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL17.ordinal()];
		currentWidths[ColEvn.COL17.ordinal()] = dialog.chkRowOutLineCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL18.ordinal()];
		currentWidths[ColEvn.COL18.ordinal()] = dialog.chkRowOutLine.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL19.ordinal()];
		currentWidths[ColEvn.COL19.ordinal()] = dialog.chkCustomerCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL20.ordinal()];
		currentWidths[ColEvn.COL20.ordinal()] = dialog.chkCustomer.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL21.ordinal()];
		currentWidths[ColEvn.COL21.ordinal()] = dialog.chkEmployeeCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL22.ordinal()];
		currentWidths[ColEvn.COL22.ordinal()] = dialog.chkEmployee.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL23.ordinal()];

		// Management boxes are only hidden by `init`, never unticked, so a hidden box may still be
		// ticked from the saved setting or `initSetting`. The `isVisible` check keeps such an item
		// at width "0".
		if (dialog.chkManagement1Code.isVisible()) {
			currentWidths[ColEvn.COL23.ordinal()] = dialog.chkManagement1Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL23.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL24.ordinal()];
		if (dialog.chkManagement1.isVisible()) {
			currentWidths[ColEvn.COL24.ordinal()] = dialog.chkManagement1.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL24.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL25.ordinal()];
		if (dialog.chkManagement2Code.isVisible()) {
			currentWidths[ColEvn.COL25.ordinal()] = dialog.chkManagement2Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL25.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL26.ordinal()];
		if (dialog.chkManagement2.isVisible()) {
			currentWidths[ColEvn.COL26.ordinal()] = dialog.chkManagement2.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL26.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL27.ordinal()];
		if (dialog.chkManagement3Code.isVisible()) {
			currentWidths[ColEvn.COL27.ordinal()] = dialog.chkManagement3Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL27.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL28.ordinal()];
		if (dialog.chkManagement3.isVisible()) {
			currentWidths[ColEvn.COL28.ordinal()] = dialog.chkManagement3.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL28.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL29.ordinal()];
		if (dialog.chkManagement4Code.isVisible()) {
			currentWidths[ColEvn.COL29.ordinal()] = dialog.chkManagement4Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL29.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL30.ordinal()];
		if (dialog.chkManagement4.isVisible()) {
			currentWidths[ColEvn.COL30.ordinal()] = dialog.chkManagement4.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL30.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL31.ordinal()];
		if (dialog.chkManagement5Code.isVisible()) {
			currentWidths[ColEvn.COL31.ordinal()] = dialog.chkManagement5Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL31.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL32.ordinal()];
		if (dialog.chkManagement5.isVisible()) {
			currentWidths[ColEvn.COL32.ordinal()] = dialog.chkManagement5.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL32.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL33.ordinal()];
		if (dialog.chkManagement6Code.isVisible()) {
			currentWidths[ColEvn.COL33.ordinal()] = dialog.chkManagement6Code.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL33.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL34.ordinal()];
		if (dialog.chkManagement6.isVisible()) {
			currentWidths[ColEvn.COL34.ordinal()] = dialog.chkManagement6.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL34.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL35.ordinal()];
		// Non-accounting detail boxes are shown only when the company's matching division value is
		// nonzero, and get the same treatment as the management boxes.
		if (dialog.chkNotAccountingDetail1.isVisible()) {
			currentWidths[ColEvn.COL35.ordinal()] = dialog.chkNotAccountingDetail1.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL35.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL36.ordinal()];
		if (dialog.chkNotAccountingDetail2.isVisible()) {
			currentWidths[ColEvn.COL36.ordinal()] = dialog.chkNotAccountingDetail2.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL36.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL37.ordinal()];
		if (dialog.chkNotAccountingDetail3.isVisible()) {
			currentWidths[ColEvn.COL37.ordinal()] = dialog.chkNotAccountingDetail3.isSelected() ? strWidth : "0";
		} else {
			currentWidths[ColEvn.COL37.ordinal()] = "0";
		}

		strWidth = currentWidths[ColEvn.COL38.ordinal()];
		currentWidths[ColEvn.COL38.ordinal()] = dialog.chkCurrencyCode.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL39.ordinal()];
		currentWidths[ColEvn.COL39.ordinal()] = dialog.chkCurrencyRate.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL40.ordinal()];
		currentWidths[ColEvn.COL40.ordinal()] = dialog.chkInputAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL41.ordinal()];
		currentWidths[ColEvn.COL41.ordinal()] = dialog.chkAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL42.ordinal()];
		currentWidths[ColEvn.COL42.ordinal()] = dialog.chkAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL43.ordinal()];
		currentWidths[ColEvn.COL43.ordinal()] = dialog.chkAmount.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL44.ordinal()];
		currentWidths[ColEvn.COL44.ordinal()] = dialog.chkDebitAmountFC.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL45.ordinal()];
		currentWidths[ColEvn.COL45.ordinal()] = dialog.chkCreditAmountFC.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL46.ordinal()];
		currentWidths[ColEvn.COL46.ordinal()] = dialog.chkOccurrenceDate.isSelected() ? strWidth : "0";
		strWidth = currentWidths[ColEvn.COL47.ordinal()];
		currentWidths[ColEvn.COL47.ordinal()] = dialog.chkOccurrenceDate.isSelected() ? strWidth : "0";

		// The returned array is the same object the constructor received, so the caller's array
		// has already been changed in place.
		return currentWidths;
	}

	/**
	 * 初期化
	 * 
	 * @throws IOException 初期化情報取得時例外
	 */
	protected void init() throws IOException {
		// The wait cursor covers the server round trip; both exit paths below set the default
		// cursor again.
		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The request carries the screen ID and a FLAG value of "displaySettingInit" to the
		// servlet.
		addSendValues("PRG_ID", Util.avoidNull(prgID));
		addSendValues("FLAG", "displaySettingInit");

		// If the request fails, the error is shown and `init` returns early. `CMP_MST_MAP` stays
		// null, no box is ticked, blank widths are not filled, and the company-based visibility
		// rules below are not applied.
		if (!request(TRAGET_SERVLET)) {
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			errorHandler(dialog);
			return;
		}

		// A RESULT of "Empty" takes the built-in defaults; any other value is parsed by
		// `checkBoxSetting` as a "/"-separated list of flags.
		String strResult = (String) getResult().get("RESULT");

		// The whole result map is kept, because `setCaption` later reads the company's master
		// names from it.
		CMP_MST_MAP = getResult();

		if ("Empty".equals(strResult)) {
			initSetting();
		} else {
			checkBoxSetting(strResult);
		}

		// Runs after either branch, so blank widths are filled whether the saved setting or the
		// defaults were used.
		buildWiths();

		/*----------------------------------------------*
		 * 会社情報/マスター項目対応
		 *----------------------------------------------*/
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 内訳科目
		if (!compInfo.isUseBreakDownItem()) {
			// Unticking as well as hiding means the breakdown items count as unselected in
			// `getUpdateData` and `getIsSelect`, which look only at the tick.
			dialog.chkBreakDownItemCode.setSelected(false);
			dialog.chkBreakDownItem.setSelected(false);
			dialog.chkBreakDownItemCode.setVisible(false);
			dialog.chkBreakDownItem.setVisible(false);
		}

		// 管理１～６
		dialog.chkManagement1Code.setVisible(compInfo.isUseManageDivs()[0]);
		// Only visibility changes for management items 1 to 6; each code box and name box pair
		// follows one flag from the company's division array.
		dialog.chkManagement1.setVisible(compInfo.isUseManageDivs()[0]);
		dialog.chkManagement2Code.setVisible(compInfo.isUseManageDivs()[1]);
		dialog.chkManagement2.setVisible(compInfo.isUseManageDivs()[1]);
		dialog.chkManagement3Code.setVisible(compInfo.isUseManageDivs()[2]);
		dialog.chkManagement3.setVisible(compInfo.isUseManageDivs()[2]);
		dialog.chkManagement4Code.setVisible(compInfo.isUseManageDivs()[3]);
		dialog.chkManagement4.setVisible(compInfo.isUseManageDivs()[3]);
		dialog.chkManagement5Code.setVisible(compInfo.isUseManageDivs()[4]);
		dialog.chkManagement5.setVisible(compInfo.isUseManageDivs()[4]);
		dialog.chkManagement6Code.setVisible(compInfo.isUseManageDivs()[5]);
		dialog.chkManagement6.setVisible(compInfo.isUseManageDivs()[5]);

		// 非会計明細1～3
		dialog.chkNotAccountingDetail1.setVisible(compInfo.getNonAccountingDetailDivs()[0] != 0);
		// Detail boxes 2 and 3, like box 1, appear only when their division value is nonzero;
		// their ticked state is left untouched.
		dialog.chkNotAccountingDetail2.setVisible(compInfo.getNonAccountingDetailDivs()[1] != 0);
		dialog.chkNotAccountingDetail3.setVisible(compInfo.getNonAccountingDetailDivs()[2] != 0);

		// Normal cursor again once the dialog has been set up from the server data and the company
		// settings.
		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Captionを設定する。
	 */
	protected void setCaption() {
		// 科目
		String kmkName = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
		// With no master map (failed request), the default words are used. Otherwise the company's
		// own names from the server are used. Each code caption is the name followed by the suffix
		// word C00174.
		String kmkCode = kmkName + getWord("C00174");

		// 補助科目
		String hkmName = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
		String hkmCode = hkmName + getWord("C00174");

		// 内訳科目
		String ukmName = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
		String ukmCode = ukmName + getWord("C00174");

		// 管理1
		String knrName1 = CMP_MST_MAP == null ? getWord("C00094") + "1" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
		// In the fallback, the management digit is appended to the shared word C00094, giving
		// labels such as that word followed by "1"; the map path uses the name stored for each
		// number.
		String knrCode1 = knrName1 + getWord("C00174");

		// 管理2
		String knrName2 = CMP_MST_MAP == null ? getWord("C00094") + "2" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
		String knrCode2 = knrName2 + getWord("C00174");

		// 管理3
		String knrName3 = CMP_MST_MAP == null ? getWord("C00094") + "3" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
		String knrCode3 = knrName3 + getWord("C00174");

		// 管理4
		String knrName4 = CMP_MST_MAP == null ? getWord("C00094") + "4" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
		String knrCode4 = knrName4 + getWord("C00174");

		// 管理5
		String knrName5 = CMP_MST_MAP == null ? getWord("C00094") + "5" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
		String knrCode5 = knrName5 + getWord("C00174");

		// 管理6
		String knrName6 = CMP_MST_MAP == null ? getWord("C00094") + "6" : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
		String knrCode6 = knrName6 + getWord("C00174");

		// 非会計明細1～3
		String hm1 = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		// Non-accounting detail items have only one box each, so no code caption is built for
		// them.
		String hm2 = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		String hm3 = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

		// Only master-dependent items are relabelled; boxes such as company, department, tax and
		// amounts keep the text the dialog gave them.
		dialog.chkItemCode.setText(kmkCode);
		dialog.chkItem.setText(kmkName);
		dialog.chkSubItemCode.setText(hkmCode);
		dialog.tCheckBox8.setText(hkmName);
		dialog.chkBreakDownItemCode.setText(ukmCode);
		dialog.chkBreakDownItem.setText(ukmName);
		dialog.chkManagement1Code.setText(knrCode1);
		dialog.chkManagement1.setText(knrName1);
		dialog.chkManagement2Code.setText(knrCode2);
		dialog.chkManagement2.setText(knrName2);
		dialog.chkManagement3Code.setText(knrCode3);
		dialog.chkManagement3.setText(knrName3);
		dialog.chkManagement4Code.setText(knrCode4);
		dialog.chkManagement4.setText(knrName4);
		dialog.chkManagement5Code.setText(knrCode5);
		dialog.chkManagement5.setText(knrName5);
		dialog.chkManagement6Code.setText(knrCode6);
		dialog.chkManagement6.setText(knrName6);
		dialog.chkNotAccountingDetail1.setText(hm1);
		dialog.chkNotAccountingDetail2.setText(hm2);
		dialog.chkNotAccountingDetail3.setText(hm3);
	}

	/**
	 * 初期チェックボックスの設定をする。
	 * 
	 * @param strSetting 初期表示設定
	 */
	protected void checkBoxSetting(String strSetting) {
		// Field i of the saved string ticks the box for item i when it is exactly "1". Any other
		// value leaves the box as it was, unticked after construction.
		String[] array = strSetting.split("/");
		// For example, a setting starting "1/0/1" ticks the company code box and the department
		// code box, and leaves the company name box unticked. The string must split into at least
		// 47 fields, because index 46 is read. `String.split` drops trailing empty fields, so a
		// string ending in "/" yields fewer fields.
		if ("1".equals(array[0])) {
			dialog.chkAppropriateCompanyCode.setSelected(true);
		}
		if ("1".equals(array[1])) {
			dialog.chkAppropriateCompany.setSelected(true);
		}
		if ("1".equals(array[2])) {
			dialog.chkDepartmentCode.setSelected(true);
		}
		if ("1".equals(array[3])) {
			dialog.chkDepartment.setSelected(true);
		}
		if ("1".equals(array[4])) {
			dialog.chkItemCode.setSelected(true);
		}
		if ("1".equals(array[5])) {
			dialog.chkItem.setSelected(true);
		}
		if ("1".equals(array[6])) {
			dialog.chkSubItemCode.setSelected(true);
		}
		if ("1".equals(array[7])) {
			dialog.tCheckBox8.setSelected(true);
		}
		if ("1".equals(array[8])) {
			dialog.chkBreakDownItemCode.setSelected(true);
		}
		if ("1".equals(array[9])) {
			dialog.chkBreakDownItem.setSelected(true);
		}
		if ("1".equals(array[10])) {
			dialog.chkTax.setSelected(true);
		}
		if ("1".equals(array[11])) {
			dialog.chkTaxCode.setSelected(true);
		}
		if ("1".equals(array[12])) {
			dialog.chkTaxName.setSelected(true);
		}
		if ("1".equals(array[13])) {
			dialog.chkTaxRate.setSelected(true);
		}
		if ("1".equals(array[14])) {
			dialog.chkDebitAmount.setSelected(true);
		}
		if ("1".equals(array[15])) {
			dialog.chkTaxAmount.setSelected(true);
		}
		if ("1".equals(array[16])) {
			dialog.chkCreditAmount.setSelected(true);
		}
		if ("1".equals(array[17])) {
			dialog.chkRowOutLineCode.setSelected(true);
		}
		if ("1".equals(array[18])) {
			dialog.chkRowOutLine.setSelected(true);
		}
		if ("1".equals(array[19])) {
			dialog.chkCustomerCode.setSelected(true);
		}
		if ("1".equals(array[20])) {
			dialog.chkCustomer.setSelected(true);
		}
		if ("1".equals(array[21])) {
			dialog.chkEmployeeCode.setSelected(true);
		}
		if ("1".equals(array[22])) {
			dialog.chkEmployee.setSelected(true);
		}
		if ("1".equals(array[23])) {
			dialog.chkManagement1Code.setSelected(true);
		}
		if ("1".equals(array[24])) {
			dialog.chkManagement1.setSelected(true);
		}
		if ("1".equals(array[25])) {
			dialog.chkManagement2Code.setSelected(true);
		}
		if ("1".equals(array[26])) {
			dialog.chkManagement2.setSelected(true);
		}
		if ("1".equals(array[27])) {
			dialog.chkManagement3Code.setSelected(true);
		}
		if ("1".equals(array[28])) {
			dialog.chkManagement3.setSelected(true);
		}
		if ("1".equals(array[29])) {
			dialog.chkManagement4Code.setSelected(true);
		}
		if ("1".equals(array[30])) {
			dialog.chkManagement4.setSelected(true);
		}
		if ("1".equals(array[31])) {
			dialog.chkManagement5Code.setSelected(true);
		}
		if ("1".equals(array[32])) {
			dialog.chkManagement5.setSelected(true);
		}
		if ("1".equals(array[33])) {
			dialog.chkManagement6Code.setSelected(true);
		}
		if ("1".equals(array[34])) {
			dialog.chkManagement6.setSelected(true);
		}
		if ("1".equals(array[35])) {
			dialog.chkNotAccountingDetail1.setSelected(true);
		}
		if ("1".equals(array[36])) {
			dialog.chkNotAccountingDetail2.setSelected(true);
		}
		if ("1".equals(array[37])) {
			dialog.chkNotAccountingDetail3.setSelected(true);
		}
		if ("1".equals(array[38])) {
			dialog.chkCurrencyCode.setSelected(true);
		}
		if ("1".equals(array[39])) {
			dialog.chkCurrencyRate.setSelected(true);
		}
		if ("1".equals(array[40])) {
			dialog.chkInputAmount.setSelected(true);
		}
		if ("1".equals(array[41])) {
			dialog.chkAmount.setSelected(true);
		}
		if ("1".equals(array[44])) {
			dialog.chkDebitAmountFC.setSelected(true);
		}
		if ("1".equals(array[45])) {
			dialog.chkCreditAmountFC.setSelected(true);
		}
		if ("1".equals(array[46])) {
			dialog.chkOccurrenceDate.setSelected(true);
		}
	}

	/**
	 * 初期チェックボックスの設定をする。
	 */
	protected void initSetting() {
		// Built-in default for a screen with no saved setting: name and amount-style items are
		// shown, and code items are hidden.
		dialog.chkAppropriateCompany.setSelected(true);

		dialog.chkDepartment.setSelected(true);

		dialog.chkItem.setSelected(true);

		dialog.tCheckBox8.setSelected(true);

		dialog.chkBreakDownItem.setSelected(true);

		dialog.chkTax.setSelected(true);

		dialog.chkDebitAmount.setSelected(true);
		dialog.chkTaxAmount.setSelected(true);
		dialog.chkCreditAmount.setSelected(true);

		dialog.chkRowOutLine.setSelected(true);

		dialog.chkCustomer.setSelected(true);

		dialog.chkEmployee.setSelected(true);

		dialog.chkManagement1.setSelected(true);

		dialog.chkManagement2.setSelected(true);

		dialog.chkManagement3.setSelected(true);

		dialog.chkManagement4.setSelected(true);

		dialog.chkManagement5.setSelected(true);

		dialog.chkManagement6.setSelected(true);

		dialog.chkNotAccountingDetail1.setSelected(true);

		dialog.chkNotAccountingDetail2.setSelected(true);

		dialog.chkNotAccountingDetail3.setSelected(true);

		dialog.chkCurrencyCode.setSelected(true);
		dialog.chkCurrencyRate.setSelected(true);
		dialog.chkDebitAmountFC.setSelected(true);
		dialog.chkCreditAmountFC.setSelected(true);
		dialog.chkOccurrenceDate.setSelected(true);
		// Code items, tax code, tax name and tax rate, input amount and amount are set false
		// explicitly, so the default does not depend on how the dialog first built these boxes.
		dialog.chkAppropriateCompanyCode.setSelected(false);
		dialog.chkDepartmentCode.setSelected(false);
		dialog.chkItemCode.setSelected(false);
		dialog.chkSubItemCode.setSelected(false);
		dialog.chkBreakDownItemCode.setSelected(false);
		dialog.chkTaxCode.setSelected(false);
		dialog.chkTaxName.setSelected(false);
		dialog.chkTaxRate.setSelected(false);
		dialog.chkRowOutLineCode.setSelected(false);
		dialog.chkCustomerCode.setSelected(false);
		dialog.chkEmployeeCode.setSelected(false);
		dialog.chkManagement1Code.setSelected(false);
		dialog.chkManagement2Code.setSelected(false);
		dialog.chkManagement3Code.setSelected(false);
		dialog.chkManagement4Code.setSelected(false);
		dialog.chkManagement5Code.setSelected(false);
		dialog.chkManagement6Code.setSelected(false);
		dialog.chkInputAmount.setSelected(false);
		dialog.chkAmount.setSelected(false);
	}

	/**
	 * 未設定の表示項目幅にデフォルト幅を設定する。
	 */
	protected void buildWiths() {
		// 空の表示項目幅をデフォルト幅で補う
		for (int i = 0; i < currentWidths.length; i++) {
			// Fills each blank width from `widths` at the same index; `widths` must be at least as
			// long as `currentWidths`. Null entries are left unchanged.
			if ("".equals(currentWidths[i])) {
				currentWidths[i] = widths[i];

			}
		}

	}

	/**
	 * 更新項目を作成する
	 * 
	 * @return 更新項目
	 */
	protected String getUpdateData() {
		// Joins 45 fields with "/", giving the width when the box is ticked and "0" when it is
		// not, with no slash after the last field. For example, a ticked company code at "60" and
		// an unticked company name begin "60/0/". Fields are taken by plain index from
		// `currentWidths` and depend only on the tick, not on visibility.
		StringBuffer strBuffer = new StringBuffer();
		// 会社コード
		strBuffer.append(dialog.chkAppropriateCompanyCode.isSelected() ? currentWidths[0] + "/" : "0/");
		// 会社名
		strBuffer.append(dialog.chkAppropriateCompany.isSelected() ? currentWidths[1] + "/" : "0/");
		// 部門コード
		strBuffer.append(dialog.chkDepartmentCode.isSelected() ? currentWidths[2] + "/" : "0/");
		// 部門名
		strBuffer.append(dialog.chkDepartment.isSelected() ? currentWidths[3] + "/" : "0/");
		// 科目コード
		strBuffer.append(dialog.chkItemCode.isSelected() ? currentWidths[4] + "/" : "0/");
		// 科目名
		strBuffer.append(dialog.chkItem.isSelected() ? currentWidths[5] + "/" : "0/");
		// 補助科目コード
		strBuffer.append(dialog.chkSubItemCode.isSelected() ? currentWidths[6] + "/" : "0/");
		// 補助科目名
		strBuffer.append(dialog.tCheckBox8.isSelected() ? currentWidths[7] + "/" : "0/");
		// 内訳コード
		strBuffer.append(dialog.chkBreakDownItemCode.isSelected() ? currentWidths[8] + "/" : "0/");
		// 内訳名
		strBuffer.append(dialog.chkBreakDownItem.isSelected() ? currentWidths[9] + "/" : "0/");
		// 消費税区分
		strBuffer.append(dialog.chkTax.isSelected() ? currentWidths[10] + "/" : "0/");
		// 消費税区分コード
		strBuffer.append(dialog.chkTaxCode.isSelected() ? currentWidths[11] + "/" : "0/");
		// 消費税区分
		strBuffer.append(dialog.chkTaxName.isSelected() ? currentWidths[12] + "/" : "0/");
		// 消費税率
		strBuffer.append(dialog.chkTaxRate.isSelected() ? currentWidths[13] + "/" : "0/");
		// 借方税抜金額
		strBuffer.append(dialog.chkDebitAmount.isSelected() ? currentWidths[14] + "/" : "0/");
		// 消費税金額
		strBuffer.append(dialog.chkTaxAmount.isSelected() ? currentWidths[15] + "/" : "0/");
		// 貸方税抜金額
		strBuffer.append(dialog.chkCreditAmount.isSelected() ? currentWidths[16] + "/" : "0/");
		// 行摘要コード
		strBuffer.append(dialog.chkRowOutLineCode.isSelected() ? currentWidths[17] + "/" : "0/");
		// 行摘要
		strBuffer.append(dialog.chkRowOutLine.isSelected() ? currentWidths[18] + "/" : "0/");
		// 得意先コード
		strBuffer.append(dialog.chkCustomerCode.isSelected() ? currentWidths[19] + "/" : "0/");
		// 得意先名
		strBuffer.append(dialog.chkCustomer.isSelected() ? currentWidths[20] + "/" : "0/");
		// 社員コード
		strBuffer.append(dialog.chkEmployeeCode.isSelected() ? currentWidths[21] + "/" : "0/");
		// 社員名
		strBuffer.append(dialog.chkEmployee.isSelected() ? currentWidths[22] + "/" : "0/");
		// 管理1コード
		strBuffer.append(dialog.chkManagement1Code.isSelected() ? currentWidths[23] + "/" : "0/");
		// 管理1名
		strBuffer.append(dialog.chkManagement1.isSelected() ? currentWidths[24] + "/" : "0/");
		// 管理2コード
		strBuffer.append(dialog.chkManagement2Code.isSelected() ? currentWidths[25] + "/" : "0/");
		// 管理2名
		strBuffer.append(dialog.chkManagement2.isSelected() ? currentWidths[26] + "/" : "0/");
		// 管理3コード
		strBuffer.append(dialog.chkManagement3Code.isSelected() ? currentWidths[27] + "/" : "0/");
		// 管理3名
		strBuffer.append(dialog.chkManagement3.isSelected() ? currentWidths[28] + "/" : "0/");
		// 管理4コード
		strBuffer.append(dialog.chkManagement4Code.isSelected() ? currentWidths[29] + "/" : "0/");
		// 管理4名
		strBuffer.append(dialog.chkManagement4.isSelected() ? currentWidths[30] + "/" : "0/");
		// 管理5コード
		strBuffer.append(dialog.chkManagement5Code.isSelected() ? currentWidths[31] + "/" : "0/");
		// 管理5名
		strBuffer.append(dialog.chkManagement5.isSelected() ? currentWidths[32] + "/" : "0/");
		// 管理6コード
		strBuffer.append(dialog.chkManagement6Code.isSelected() ? currentWidths[33] + "/" : "0/");
		// 管理6名
		strBuffer.append(dialog.chkManagement6.isSelected() ? currentWidths[34] + "/" : "0/");
		// 非会計明細1
		strBuffer.append(dialog.chkNotAccountingDetail1.isSelected() ? currentWidths[35] + "/" : "0/");
		// 非会計明細2
		strBuffer.append(dialog.chkNotAccountingDetail2.isSelected() ? currentWidths[36] + "/" : "0/");
		// 非会計明細3
		strBuffer.append(dialog.chkNotAccountingDetail3.isSelected() ? currentWidths[37] + "/" : "0/");
		// 通貨コード
		strBuffer.append(dialog.chkCurrencyCode.isSelected() ? currentWidths[38] + "/" : "0/");
		// 通貨レート
		strBuffer.append(dialog.chkCurrencyRate.isSelected() ? currentWidths[39] + "/" : "0/");
		// 入力金額
		strBuffer.append(dialog.chkInputAmount.isSelected() ? currentWidths[40] + "/" : "0/");
		// 金額
		strBuffer.append(dialog.chkAmount.isSelected() ? currentWidths[41] + "/" : "0/");
		// 借外貨金額
		strBuffer.append(dialog.chkDebitAmountFC.isSelected() ? currentWidths[42] + "/" : "0/");
		// 貸外貨金額
		strBuffer.append(dialog.chkCreditAmountFC.isSelected() ? currentWidths[43] + "/" : "0/");
		// 発生日
		strBuffer.append(dialog.chkOccurrenceDate.isSelected() ? currentWidths[44] : "0");

		// The field order is the slot order of `getIsSelect`, which keeps `getInfo`'s split result
		// aligned with those flags.
		return strBuffer.toString();
	}

	/**
	 * ダイアログを表示する。
	 * 
	 * @param isEnabled ダイアログのON/OFF
	 */
	public void show(boolean isEnabled) {
		// Passing false hides the dialog without disposing it; `disposeDialog` is the path that
		// releases it.
		dialog.setVisible(isEnabled);
	}

	/**
	 * 画面選択の状態を取得する。<br>
	 * 幅が"0"の項目を空文字に設定する。
	 * 
	 * @return 設定結果
	 */
	public String[] getInfo() {
		// Turns the update string back into an array and replaces each "0" with "", so an
		// unselected item shows up as an empty width. For example, "60/0/120" becomes "60", "",
		// "120".
		String[] array = getUpdateData().split("/");

		for (int i = 0; i < array.length; i++) {
			if ("0".equals(array[i])) {
				array[i] = "";
			}
		}

		return array;
	}

	/**
	 * ダイアログをdisposeする。
	 */
	protected void disposeDialog() {
		// Hidden first, then disposed, so the window is taken off screen before its resources are
		// released.
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 画面IDを戻す。<br>
	 * 
	 * @return prgID
	 */
	public String getPrgID() {
		// Returns the screen ID sent to the servlet when the constructor ran `init`.
		return prgID;
	}

	/**
	 * @param prgID
	 */
	public void setPrgID(String prgID) {
		// Changing the ID does not reload the setting, because `init` reads `prgID` only when the
		// constructor calls it.
		this.prgID = prgID;
	}

}
