/*
 * Drives the slip-input display settings dialog: it builds the dialog under a Frame or Dialog
 * parent, asks the servlet for the saved column setting of the program ID, and ticks the column
 * checkboxes from that setting or from a default set. Captions come from the company-master names
 * in the server result, and the breakdown, management and non-accounting checkboxes are shown or
 * hidden by the login company's settings. Empty entries in the caller's current widths are filled
 * from the initial widths. getUpdateDate turns the ticked boxes into 45 slash-separated widths by
 * position, which update sends to the server and getInfo returns to the caller.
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
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票入力共通設定ダイアログCtrlクラス
 */
public class CommonSlipInputDisplaySettingDialogCtrl extends TAppletClientBase {

    /** 伝票入力の初期データ検索Servlet */
	private static final String TRAGET_SERVLET = "CommonSlipInputSeachDialogServlet";

	/** ダイアログパネル */
	protected CommonSlipInputDisplaySettingDialog dialog = null;

	/** 表示形式設定のプログラムID切り分け用 */
	protected String prgID = "";

	/** 会社マスタ列項目名称情報 */
    private Map CMP_MST_MAP = null;

    /**
     * Initial width per column position; buildWiths copies entry i into currentWidths[i] wherever
     * that entry is empty, so it needs at least as many entries as currentWidths.
     */
    String[] widths = null;

	/**
	 * The caller's array itself, not a copy. buildWiths fills its empty entries in place, and
	 * getUpdateDate reads indexes 0 to 44 from it, so it must hold at least 45 entries.
	 */
	String[] currentWidths = null;

	String[] tempWidths = null;

	/**
	 * Set false here and when the reset request fails, and true once initData finishes a reset.
	 */
	boolean flag = false;


	/**
	 * コンストラクタ.<br>
	 *
	 * @param parent 親コンテナ
	 * @param prgID プログラムID
	 * @param widths 初期データ
	 * @param currentWidths 現在設定データ
	 */
	public CommonSlipInputDisplaySettingDialogCtrl(Container parent,
			String prgID,String[] widths,String[] currentWidths) {
		// IOException from init is handled here, so setCaption is skipped whenever init fails to
		// talk to the servlet.
		try {
			// Both parent kinds get the same dialog, with true and this as the other arguments;
			// only the owner type differs.
			if (parent instanceof Frame) {
				dialog = new CommonSlipInputDisplaySettingDialog((Frame) parent, true, this);
			} else if (parent instanceof Dialog) {
				dialog = new CommonSlipInputDisplaySettingDialog((Dialog) parent, true, this);
			}
			dialog.setTitle(getWord("C00457"));
			dialog.setSize(700, 410);
			// prgID and the width arrays must be stored before init, because init sends prgID and
			// ends with buildWiths, which reads both arrays.
			this.prgID = prgID;
			this.widths = widths;
			this.currentWidths = currentWidths;
			flag = false;
			// init comes first because it stores the server result map that setCaption reads for
			// the captions.
			init();
			setCaption();

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 初期化<br>
	 *
	 * @throws IOException 通信エラー
	 */
	protected void init() throws IOException {
        // The wait cursor is reset only at the end of this method, so an exception thrown on the
        // way leaves it showing.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Util.avoidNull is applied to prgID before it is sent; the FLAG value tells the shared
        // servlet which operation to run, here loading the saved setting.
        addSendValues("PRG_ID", Util.avoidNull(prgID));
        addSendValues("FLAG", "displaySettingInit");

        // エラーが発生すれば、
        if (!request(TRAGET_SERVLET)) {
            // After errorHandler the method does not return; it still reads the result and goes
            // on.
            errorHandler(dialog); // サーバー側でエラーが起きた場合の共通例外処理
        }

        // 取得結果
        String strResult = (String) getResult().get("RESULT");

        // The whole result map is kept, including the RESULT entry, because setCaption reads keys
        // such as CMP_KMK_NAME and KNR_NAME_1 from it.
        CMP_MST_MAP = getResult();

		// 設定が未登録の場合は初期設定
		if ("Empty".equals(strResult)) {
            // A result of "Empty" means no saved setting, so the default selection is applied; any
            // other value is parsed as the slash-separated setting.
            initSetting();
		} else {
			// 保存済みの設定で表示項目をチェック
			checkBoxSetting(strResult);
		}
		// Runs after the checkboxes are set and before any width is read, so getUpdateDate sees
		// filled-in widths.
		buildWiths();

		// 会社情報
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
		// 内訳使用区分
		if (!compInfo.isUseBreakDownItem()) {
			// These run after initSetting or checkBoxSetting, so they override a tick either of
			// them made; the boxes are unticked before hiding, so getUpdateDate writes 0 for both
			// breakdown columns.
			dialog.chkBreakDownItemCode.setSelected(false);
			dialog.chkBreakDownItem.setSelected(false);
			dialog.chkBreakDownItemCode.setVisible(false);
			dialog.chkBreakDownItem.setVisible(false);
		}
		// 管理区分
		dialog.chkManagement1Code.setVisible( compInfo.isUseManageDivs()[0] );
		dialog.chkManagement1.setVisible( compInfo.isUseManageDivs()[0] );
		dialog.chkManagement2Code.setVisible( compInfo.isUseManageDivs()[1] );
		dialog.chkManagement2.setVisible( compInfo.isUseManageDivs()[1] );
		dialog.chkManagement3Code.setVisible( compInfo.isUseManageDivs()[2] );
		dialog.chkManagement3.setVisible( compInfo.isUseManageDivs()[2] );
		dialog.chkManagement4Code.setVisible( compInfo.isUseManageDivs()[3] );
		dialog.chkManagement4.setVisible( compInfo.isUseManageDivs()[3] );
		dialog.chkManagement5Code.setVisible( compInfo.isUseManageDivs()[4] );
		dialog.chkManagement5.setVisible( compInfo.isUseManageDivs()[4] );
		dialog.chkManagement6Code.setVisible( compInfo.isUseManageDivs()[5] );
		dialog.chkManagement6.setVisible( compInfo.isUseManageDivs()[5] );
		// 非計上項目
		dialog.chkNotAccountingDetail1.setVisible(compInfo.getNonAccountingDetailDivs()[0] != 0);
		dialog.chkNotAccountingDetail2.setVisible(compInfo.getNonAccountingDetailDivs()[1] != 0);
		dialog.chkNotAccountingDetail3.setVisible(compInfo.getNonAccountingDetailDivs()[2] != 0);

		// Reached only after every visibility change, so the wait cursor covers the whole load.
		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 表示設定を初期化する。
	 *
	 * @return 初期化した場合true
	 */
	protected boolean initData() {

		try {
			// Nothing is sent or changed when the user declines the confirmation, and false is
			// returned.
			if(!showConfirmMessage(dialog, "Q00049") ){
			   return false;
			}

			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Same program ID and servlet as init, with FLAG set to "initdata" to ask for the
			// reset.
			addSendValues("PRG_ID",Util.avoidNull(prgID));
			addSendValues("FLAG", "initdata");

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog); // サーバー側でエラーが起きた場合の共通例外処理
				// The request failed, so the checkboxes keep their current ticks and flag is set
				// false.
				flag = false;
				return false;
			}

			// The default selection is applied on the client after a successful request; the
			// server result is not read here.
			initSetting();

			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			return false;
		}
		// Reached only when the user confirmed and the request succeeded.
		flag = true;
		return true;

	}

    /**
     * 単語IDで単語を取得
     *
     * @param id 単語ID
     * @return 単語
     */
    protected String getTitleFromWord(String id) {
        // The word is looked up in the login user's language, so the same ID gives a different
        // caption per language.
        String language = getLoginLanguage();
        return MessageUtil.getWord(language, id);
    }

    /**
     * ダイアログの項目のCAPTIONをサーバー取得項目名称でセットする。<br>
     */
    protected void setCaption() {
        // 科目名称
        String kmkName = CMP_MST_MAP == null ? getTitleFromWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        // コード
        String kmkCode = kmkName + getTitleFromWord("C00174");

        // 補助科目名称
        String hkmName = CMP_MST_MAP == null ? getTitleFromWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        // コード
        String hkmCode = hkmName + getTitleFromWord("C00174");

        // 内訳科目名称
        String ukmName = CMP_MST_MAP == null ? getTitleFromWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        // コード
        String ukmCode = ukmName + getTitleFromWord("C00174");

        // 管理１名称
        String knrDefault = "";
        // When there is no server map, the default management caption is the C00094 word followed
        // by its number, 1 to 6.
        knrDefault = getTitleFromWord("C00094")+ "1";
        // With a map, each caption is the map value passed through Util.avoidNull, and the code
        // caption is that value plus the C00174 word; for example, a KNR_NAME_1 of "A" gives "A"
        // and "A" + the C00174 word.
        String knrName1 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        // コード
        String knrCode1 = knrName1 + getTitleFromWord("C00174");

        // 管理２名称
        knrDefault = getTitleFromWord("C00094")+ "2";
        String knrName2 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        // コード
        String knrCode2 = knrName2 + getTitleFromWord("C00174");

        // 管理３名称
        knrDefault = getTitleFromWord("C00094")+ "3";
        String knrName3 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        // コード
        String knrCode3 = knrName3 + getTitleFromWord("C00174");

        // 管理４名称
        knrDefault = getTitleFromWord("C00094")+ "4";
        String knrName4 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        // コード
        String knrCode4 = knrName4 + getTitleFromWord("C00174");

        // 管理５名称
        knrDefault = getTitleFromWord("C00094")+ "5";
        String knrName5 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        // コード
        String knrCode5 = knrName5 + getTitleFromWord("C00174");

        // 管理６名称
        knrDefault = getTitleFromWord("C00094")+ "6";
        String knrName6 = CMP_MST_MAP == null ? knrDefault : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        // コード
        String knrCode6 = knrName6 + getTitleFromWord("C00174");

        // 非計上項目1名称
        String hm1 = CMP_MST_MAP == null ? getTitleFromWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        // 非計上項目2名称
        String hm2 = CMP_MST_MAP == null ? getTitleFromWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        // 非計上項目3名称
        String hm3 = CMP_MST_MAP == null ? getTitleFromWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

        // 科目コード
        dialog.chkItemCode.setText(kmkCode);
        // 科目
        dialog.chkItem.setText(kmkName);
        // 補助科目コード
        dialog.chkSubItemCode.setText(hkmCode);
        // 補助科目
        dialog.tCheckBox8.setText(hkmName);
        // 内訳科目コード
        dialog.chkBreakDownItemCode.setText(ukmCode);
        // 内訳科目
        dialog.chkBreakDownItem.setText(ukmName);
        // 管理１コード
        dialog.chkManagement1Code.setText(knrCode1);
        // 管理1
        dialog.chkManagement1.setText(knrName1);
        // 管理２コード
        dialog.chkManagement2Code.setText(knrCode2);
        // 管理2
        dialog.chkManagement2.setText(knrName2);
        // 管理３コード
        dialog.chkManagement3Code.setText(knrCode3);
        // 管理3
        dialog.chkManagement3.setText(knrName3);
        // 管理４コード
        dialog.chkManagement4Code.setText(knrCode4);
        // 管理4
        dialog.chkManagement4.setText(knrName4);
        // 管理５コード
        dialog.chkManagement5Code.setText(knrCode5);
        // 管理5
        dialog.chkManagement5.setText(knrName5);
        // 管理６コード
        dialog.chkManagement6Code.setText(knrCode6);
        // 管理6
        dialog.chkManagement6.setText(knrName6);
        // 非計上項目１
        dialog.chkNotAccountingDetail1.setText(hm1);
        // 非計上項目２
        dialog.chkNotAccountingDetail2.setText(hm2);
        // 非計上項目３
        dialog.chkNotAccountingDetail3.setText(hm3);
    }

	/**
	 * checkBox項目をセットする。
	 *
	 * @param strSetting "/"区切りの設定文字列
	 */
	protected void checkBoxSetting(String strSetting) {
		// Position i of the setting maps to a fixed checkbox, in the same order that getUpdateDate
		// writes; the setting must split into at least 47 entries or an index read throws.
		// String.split drops trailing empty entries, which shortens the array.
		String[] array = strSetting.split("/");

		// 0A
		if ("1".equals(array[0])){
			// Only the value "1" ticks a box; any other value leaves the box as it is, so this
			// never unticks anything.
			dialog.chkAppropriateCompanyCode.setSelected(true);
		}
		// 0
		if ("1".equals(array[1])){
			dialog.chkAppropriateCompany.setSelected(true);
		}
		// 1A
		if ("1".equals(array[2])){
			dialog.chkDepartmentCode.setSelected(true);
		}
		// 1
		if ("1".equals(array[3])){
			dialog.chkDepartment.setSelected(true);
		}
		// 2A
		if ("1".equals(array[4])){
			dialog.chkItemCode.setSelected(true);
		}
		// 2
		if ("1".equals(array[5])){
			dialog.chkItem.setSelected(true);
		}
		// 3A
		if ("1".equals(array[6])){
			dialog.chkSubItemCode.setSelected(true);
		}
		// 3
		if ("1".equals(array[7])){
			dialog.tCheckBox8.setSelected(true);
		}
		// 4A
		if ("1".equals(array[8])){
			dialog.chkBreakDownItemCode.setSelected(true);
		}
		// 4
		if ("1".equals(array[9])){
			dialog.chkBreakDownItem.setSelected(true);
		}
		// 5
		if ("1".equals(array[10])){
			dialog.chkTax.setSelected(true);
		}
		// 5A
		if ("1".equals(array[11])){
			dialog.chkTaxCode.setSelected(true);
		}
		// 6
		if ("1".equals(array[12])){
			dialog.chkTaxName.setSelected(true);
		}
		// 7
		if ("1".equals(array[13])){
			dialog.chkTaxRate.setSelected(true);
		}
		// 8
		if ("1".equals(array[14])){
			dialog.chkDebitAmount.setSelected(true);
		}
		// 9
		if ("1".equals(array[15])){
			dialog.chkTaxAmount.setSelected(true);
		}
		// 10
		if ("1".equals(array[16])){
			dialog.chkCreditAmount.setSelected(true);
		}
		// 11A
		if ("1".equals(array[17])){
			dialog.chkRowOutLineCode.setSelected(true);
		}
		// 11
		if ("1".equals(array[18])){
			dialog.chkRowOutLine.setSelected(true);
		}
		// 12A
		if ("1".equals(array[19])){
			dialog.chkCustomerCode.setSelected(true);
		}
		// 12
		if ("1".equals(array[20])){
			dialog.chkCustomer.setSelected(true);
		}
		// 13A
		if ("1".equals(array[21])){
			dialog.chkEmployeeCode.setSelected(true);
		}
		// 13
		if ("1".equals(array[22])){
			dialog.chkEmployee.setSelected(true);
		}
		// 14A
		if ("1".equals(array[23])){
			dialog.chkManagement1Code.setSelected(true);
		}
		// 14
		if ("1".equals(array[24])){
			dialog.chkManagement1.setSelected(true);
		}
		// 15A
		if ("1".equals(array[25])){
			dialog.chkManagement2Code.setSelected(true);
		}
		// 15
		if ("1".equals(array[26])){
			dialog.chkManagement2.setSelected(true);
		}
		// 16A
		if ("1".equals(array[27])){
			dialog.chkManagement3Code.setSelected(true);
		}
		// 16
		if ("1".equals(array[28])){
			dialog.chkManagement3.setSelected(true);
		}
		// 17A
		if ("1".equals(array[29])){
			dialog.chkManagement4Code.setSelected(true);
		}
		// 17
		if ("1".equals(array[30])){
			dialog.chkManagement4.setSelected(true);
		}
		// 18A
		if ("1".equals(array[31])){
			dialog.chkManagement5Code.setSelected(true);
		}
		// 18
		if ("1".equals(array[32])){
			dialog.chkManagement5.setSelected(true);
		}
		// 19A
		if ("1".equals(array[33])){
			dialog.chkManagement6Code.setSelected(true);
		}
		// 19
		if ("1".equals(array[34])){
			dialog.chkManagement6.setSelected(true);
		}
		// 20A
		if ("1".equals(array[35])){
			dialog.chkNotAccountingDetail1.setSelected(true);
		}
		// 20
		if ("1".equals(array[36])){
			dialog.chkNotAccountingDetail2.setSelected(true);
		}
		// 21A
		if ("1".equals(array[37])){
			dialog.chkNotAccountingDetail3.setSelected(true);
		}
		// 21
		if ("1".equals(array[38])){
			dialog.chkCurrencyCode.setSelected(true);
		}
		// 22
		if ("1".equals(array[39])){
			dialog.chkCurrencyRate.setSelected(true);
		}
		// 23
		if ("1".equals(array[40])){
			dialog.chkInputAmount.setSelected(true);
		}
		// 24
		if ("1".equals(array[41])){
			dialog.chkAmount.setSelected(true);
		}
		// 25
		if ("1".equals(array[44])){
			dialog.chkDebitAmountFC.setSelected(true);
		}
		// 26
		if ("1".equals(array[45])){
			dialog.chkCreditAmountFC.setSelected(true);
		}
		// 27
		if ("1".equals(array[46])){
			dialog.chkOccurrenceDate.setSelected(true);
		}
	}

	/**
	 * 表示形式設定の初期選択項目初期設定
	 */
	protected void initSetting() {
        // 表示する項目
        dialog.chkAppropriateCompany.setSelected(true);
        // Default view: name columns and amounts ticked, code columns unticked; chkBreakDownItem
        // is ticked even for companies without breakdown items, and init unticks it afterwards.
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

        // チェック以外の設定
        dialog.chkAppropriateCompanyCode.setSelected(false);
        // The code columns and the input-amount and amount columns are unticked explicitly, so a
        // reset also clears ticks made before it.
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
	 * 共通設定情報を更新する
	 */
	protected void update() {
		try {


			// The cursor is reset after the request whether or not it succeeds; only an
			// IOException skips the reset.
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The data is built from the checkboxes at this moment, so ticks made in the dialog
			// since init are included.
			String updateData = getUpdateDate();

            addSendValues("UPDATE_DATA", updateData);
			addSendValues("FLAG", "updateSetting");
			// Unlike init and initData, prgID is sent without Util.avoidNull here.
			addSendValues("PRG_ID", prgID);

			// The method has no return value, so callers cannot tell here whether the save
			// succeeded.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog); // サーバー側でエラーが起きた場合の共通例外処理
			}

			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));


		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * 初期データと現在設定している幅とマージする
	 */
	protected void buildWiths(){

		// Loops over currentWidths, not widths; a null entry is not replaced, because
		// "".equals(null) is false.
		for(int i = 0; i< currentWidths.length;i++){
			// Example: currentWidths {"", "120"} with widths {"80", "100"} becomes {"80", "120"},
			// since only the empty entry takes the initial width.
			if("".equals(currentWidths[i])){
				currentWidths[i] = widths[i];
			}
		}

	}

	/**
	 * 表示する項目の長さを連結して取得する
	 * @return "/"区切りの項目幅(非表示は0)
	 */
	protected String getUpdateDate() {

		// Builds 45 fields, one per position 0 to 44. A ticked box adds its width from
		// currentWidths and an unticked one adds "0"; each field ends with "/" except the last.
		// Example: only positions 0 and 1 ticked with widths "80" and "120" gives "80/120/0/…/0".
		StringBuffer strBuffer = new StringBuffer();
		// 0A
		strBuffer.append(dialog.chkAppropriateCompanyCode.isSelected() ? currentWidths[0]+"/" : "0/");
		// 0
		strBuffer.append(dialog.chkAppropriateCompany.isSelected() ? currentWidths[1]+"/" : "0/");
		// 1A
		strBuffer.append(dialog.chkDepartmentCode.isSelected() ? currentWidths[2]+"/" : "0/");
		// 1
		strBuffer.append(dialog.chkDepartment.isSelected() ? currentWidths[3]+"/" : "0/");
		// 2A
		strBuffer.append(dialog.chkItemCode.isSelected() ? currentWidths[4]+"/" : "0/");
		// 2
		strBuffer.append(dialog.chkItem.isSelected() ? currentWidths[5]+"/" : "0/");
		// 3A
		strBuffer.append(dialog.chkSubItemCode.isSelected() ? currentWidths[6]+"/" : "0/");
		// 3
		strBuffer.append(dialog.tCheckBox8.isSelected() ? currentWidths[7]+"/" : "0/");
		// 4A
		strBuffer.append(dialog.chkBreakDownItemCode.isSelected() ? currentWidths[8]+"/" : "0/");
		// 4
		strBuffer.append(dialog.chkBreakDownItem.isSelected() ? currentWidths[9]+"/" : "0/");
		// 5
		strBuffer.append(dialog.chkTax.isSelected() ? currentWidths[10]+"/" : "0/");
		// 5A
		strBuffer.append(dialog.chkTaxCode.isSelected() ? currentWidths[11]+"/" : "0/");
		// 6
		strBuffer.append(dialog.chkTaxName.isSelected() ? currentWidths[12]+"/" : "0/");
		// 7
		strBuffer.append(dialog.chkTaxRate.isSelected() ? currentWidths[13]+"/" : "0/");
		// 8
		strBuffer.append(dialog.chkDebitAmount.isSelected() ? currentWidths[14]+"/" : "0/");
		// 9
		strBuffer.append(dialog.chkTaxAmount.isSelected() ? currentWidths[15]+"/" : "0/");
		// 10
		strBuffer.append(dialog.chkCreditAmount.isSelected() ? currentWidths[16]+"/" : "0/");
		// 11A
		strBuffer.append(dialog.chkRowOutLineCode.isSelected() ? currentWidths[17]+"/" : "0/");
		// 11
		strBuffer.append(dialog.chkRowOutLine.isSelected() ? currentWidths[18]+"/" : "0/");
		// 12A
		strBuffer.append(dialog.chkCustomerCode.isSelected() ? currentWidths[19]+"/" : "0/");
		// 12
		strBuffer.append(dialog.chkCustomer.isSelected() ? currentWidths[20]+"/" : "0/");
		// 13A
		strBuffer.append(dialog.chkEmployeeCode.isSelected() ? currentWidths[21]+"/" : "0/");
		// 13
		strBuffer.append(dialog.chkEmployee.isSelected() ? currentWidths[22]+"/" : "0/");
		// 14A
		strBuffer.append(dialog.chkManagement1Code.isSelected() ? currentWidths[23]+"/" : "0/");
		// 14
		strBuffer.append(dialog.chkManagement1.isSelected() ? currentWidths[24]+"/" : "0/");
		// 15A
		strBuffer.append(dialog.chkManagement2Code.isSelected() ? currentWidths[25]+"/" : "0/");
		// 15
		strBuffer.append(dialog.chkManagement2.isSelected() ? currentWidths[26]+"/" : "0/");
		// 16A
		strBuffer.append(dialog.chkManagement3Code.isSelected() ? currentWidths[27]+"/" : "0/");
		// 16
		strBuffer.append(dialog.chkManagement3.isSelected() ? currentWidths[28]+"/" : "0/");
		// 17A
		strBuffer.append(dialog.chkManagement4Code.isSelected() ? currentWidths[29]+"/" : "0/");
		// 17
		strBuffer.append(dialog.chkManagement4.isSelected() ? currentWidths[30]+"/" : "0/");
		// 18A
		strBuffer.append(dialog.chkManagement5Code.isSelected() ? currentWidths[31]+"/" : "0/");
		// 18
		strBuffer.append(dialog.chkManagement5.isSelected() ? currentWidths[32]+"/" : "0/");
		// 19A
		strBuffer.append(dialog.chkManagement6Code.isSelected() ? currentWidths[33]+"/" : "0/");
		// 19
		strBuffer.append(dialog.chkManagement6.isSelected() ? currentWidths[34]+"/" : "0/");
		// 20A
		strBuffer.append(dialog.chkNotAccountingDetail1.isSelected() ? currentWidths[35]+"/" : "0/");
		// 20
		strBuffer.append(dialog.chkNotAccountingDetail2.isSelected() ? currentWidths[36]+"/" : "0/");
		// 21A
		strBuffer.append(dialog.chkNotAccountingDetail3.isSelected() ? currentWidths[37]+"/" : "0/");
		// 21
		strBuffer.append(dialog.chkCurrencyCode.isSelected() ? currentWidths[38]+"/" : "0/");
		// 22
		strBuffer.append(dialog.chkCurrencyRate.isSelected() ? currentWidths[39]+"/" : "0/");
		// 23
		strBuffer.append(dialog.chkInputAmount.isSelected() ? currentWidths[40]+"/" : "0/");
		// 24
		strBuffer.append(dialog.chkAmount.isSelected() ? currentWidths[41]+"/" : "0/");
		// 25
		strBuffer.append(dialog.chkDebitAmountFC.isSelected() ? currentWidths[42]+"/" : "0/");
		// 26
		strBuffer.append(dialog.chkCreditAmountFC.isSelected() ? currentWidths[43]+"/" : "0/");
		// 27
		strBuffer.append(dialog.chkOccurrenceDate.isSelected() ? currentWidths[44] : "0");

		// A hidden breakdown column is unticked and so gives "0", while a hidden management or
		// non-accounting column gives its width if it is still ticked.
		return strBuffer.toString();
	}

	/**
	 * ダイアログを表示する
	 *
	 * @param isEnabled 表示の場合、true
	 */
	public void show(boolean isEnabled) {
		// The same call both shows and hides the dialog, depending on the argument.
		dialog.setVisible(isEnabled);
	}

	/**
	 * 更新データを取得する
	 *
	 * @return String[]
	 */
	public String[] getInfo() {
		// Uses the same width string that update sends, so the caller gets the widths of the
		// ticked columns in the dialog's current state. Because split drops trailing empty
		// entries, an empty last width shortens the array below 45.
		String[] array = getUpdateDate().split("/");
		for (int i = 0; i < array.length; i++) {
			// Each "0" becomes "", so an unticked column comes back empty, the same value
			// buildWiths treats as unset; for example "80/0/120" gives {"80", "", "120"}. A ticked
			// column whose width is itself "0" is emptied too.
			if ("0".equals(array[i])) {
				array[i] = "";
			}
		}
		// A new array from split, so changing it does not touch currentWidths.
		return array;
	}


	/**
	 * ダイアログを閉じる
	 */
	protected void disposeDialog() {
		// The dialog is hidden before dispose releases its window resources; after this the
		// controller should not show it again.
		dialog.setVisible(false);
		dialog.dispose();
	}

    /**
     * プログラムIDの取得
     *
     * @return prgID
     */
    public String getPrgID() {
        // Returns the ID that the constructor or setPrgID stored last; init, initData and update
        // send this value.
        return prgID;
    }

    /**
     * プログラムIDのセット
     *
     * @param prgID
     */
    public void setPrgID(String prgID) {
        // Affects only requests made after the call; the checkboxes already loaded for the old ID
        // are not reloaded.
        this.prgID = prgID;
    }

}
