/*
 * Drives a modal edit dialog for one master record: a bank account code, a division picked from
 * three entries, an amount range, two commission amounts and a date range. The constructor builds
 * the dialog in insert, update or copy mode and sets up its numeric fields, and setValues fills it
 * from a row map. doSubmit runs checkDialog, gathers the input with getDataList, sends it to the
 * server through modify, and then closes the dialog through disposeDialog. getBankBranch and
 * searchDialog look up the account code and fill its name fields. The boolean flag chooses the
 * insert or update server request, and dialog.isSettle carries the outcome back to the caller
 * through isSettle.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 追加ダイアログ
 */
public class MP0010AmountSettingMasterEditDialogCtrl extends TAppletClientBase {
	
	/** ページ定義 */
	MP0010AmountSettingMasterEditDialog dialog;
	
	/** プログラムID */
	private static final String PROGRAM_ID = "MP0010";
	
	/** サーブレット */
	private static final String TRAGET_SERVLET = PROGRAM_ID + "AmountSettingMasterListServlet";
	
	/** サーブレット */
	private static final String SEARCH_SERVLET = "REFDialogAPServlet";
	
	/** 追加/修復Flag */
	private boolean flag;
	
	/** 数値項目の桁数 */
	private int MaxLength = 13;
	
	/**
	 * コンストラクタ
	 */
	MP0010AmountSettingMasterEditDialogCtrl() {
	}
	
	/**
	 * コンストラクタ
	 * @param parent
	 * @param flag
	 * @param titleFlag
	 * @param strTitleID
	 * @param digit
	 */
	MP0010AmountSettingMasterEditDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID, int digit) {
		
		// The three mode strings pick the title message ID for the dialog; titleFlag only sets the
		// title and focus, while the separate boolean flag decides which server request modify
		// sends.
		if ("insert".equals(titleFlag)) {
			// タイトル：マスタ追加
			dialog = new MP0010AmountSettingMasterEditDialog(parent, true, this, "C01698");
		} else if ("update".equals(titleFlag)) {
			// タイトル：マスタ修正
			dialog = new MP0010AmountSettingMasterEditDialog(parent, true, this, "C00977");
		} else if ("copy".equals(titleFlag)) {
			// タイトル：マスタコピー
			dialog = new MP0010AmountSettingMasterEditDialog(parent, true, this, "C01738");
		}
		
		// タイトル表示を再構築する
		dialog.setLangMessageID(strTitleID);
		
		// The combo holds the three words from LEVEL_NAME_KEYS, so the valid indexes are 0 to 2;
		// getDataList sends the index plus one.
		dialog.ctrlTransferBranchDivision.getComboBox().setModel(new DefaultComboBoxModel(getWordList(LEVEL_NAME_KEYS)));
		
		// No division is preselected, so checkDialog makes the user choose one.
		dialog.ctrlTransferBranchDivision.getComboBox().setSelectedItem(null);
		
		// One format built from digit is shared by all four numeric fields, so they all show the
		// same precision.
		String numericFomart = NumberFormatUtil.makeNumberFormat(digit);
		
		dialog.numTransferAmountRangeMax.setNumericFormat(numericFomart);
		dialog.numTransferAmountRangeMinimum.setNumericFormat(numericFomart);
		dialog.numTransferCommissionTaxAmount.setNumericFormat(numericFomart);
		dialog.numTransferCommissionTaxRemoval.setNumericFormat(numericFomart);
		
		// Every amount starts at "0" so the required-field checks pass unless the user clears a
		// field.
		dialog.numTransferAmountRangeMax.setValue("0");
		dialog.numTransferAmountRangeMinimum.setValue("0");
		dialog.numTransferCommissionTaxAmount.setValue("0");
		dialog.numTransferCommissionTaxRemoval.setValue("0");
		
		// 数字のサイズ制限を設ける
		dialog.numTransferAmountRangeMax.setMaxLength(digit + MaxLength);
		// Each field allows digit plus 13 characters, so digit 2 gives a limit of 15.
		dialog.numTransferAmountRangeMinimum.setMaxLength(digit + MaxLength);
		dialog.numTransferCommissionTaxAmount.setMaxLength(digit + MaxLength);
		dialog.numTransferCommissionTaxRemoval.setMaxLength(digit + MaxLength);
		
		// 初期表示
		if ("insert".equals(titleFlag) || "copy".equals(titleFlag)) {
			// Focus goes to the code field only in insert and copy modes, where the code can be
			// edited.
			dialog.ctrlBankAccount.requestTextFocus();
		}
		
		// 追加/修復のフラグ
		this.flag = flag;
	}
	
	/**
	 * ダイアログ表示
	 */
	void show() {
		// Callers read the outcome afterwards through isSettle and getDataList.
		this.dialog.setVisible(true);
	}
	
	/** レベルリスト */
	private static final String[] LEVEL_NAME_KEYS = { "C02474", "C02475", "C02476" };
	
	/**
	 * 画面に値を設定する
	 * 
	 * @param map
	 * @throws ParseException
	 */
	void setValues(Map map) throws ParseException {
		
		// The code and name keys are cast to String, so the map must hold strings for them.
		dialog.ctrlBankAccount.setValue((String) map.get("amtCbkCode"));
		dialog.ctrlBankAccount.setNoticeValue((String) map.get("bnkkana"));
		dialog.txtBankBranchKanaName.setValue(map.get("bnkstnkana"));
		
		// This tests the map's own "flag" entry, not titleFlag. Any other value, such as a copy,
		// leaves the division empty and resets both range bounds to "0" so they are entered again.
		if (String.valueOf("update").equals(map.get("flag")) || String.valueOf("insert").equals(map.get("flag"))) {
			// The stored division is used directly as the combo index. Swing rejects values
			// outside 0 to 2.
			int amtKozaKbn = Integer.parseInt(map.get("amtKozaKbn").toString());
			dialog.ctrlTransferBranchDivision.getComboBox().setSelectedIndex(amtKozaKbn);
			// Commas are removed before the value is set, so "1,000" becomes "1000".
			dialog.numTransferAmountRangeMinimum.setValue(map.get("amtIjyou").toString().replaceAll(",", ""));
			dialog.numTransferAmountRangeMax.setValue(map.get("amtIka").toString().replaceAll(",", ""));
		} else {
			dialog.ctrlTransferBranchDivision.getComboBox().setSelectedItem(null);
			dialog.numTransferAmountRangeMinimum.setValue("0");
			dialog.numTransferAmountRangeMax.setValue("0");
		}
		
		// Both commission amounts are loaded in every mode, and their commas are removed the same
		// way.
		dialog.numTransferCommissionTaxRemoval
			.setValue(map.get("amtTesuKin").toString().replaceAll(",", ""));
		dialog.numTransferCommissionTaxAmount.setValue(map.get("amtTesuTax").toString().replaceAll(",", ""));
		
		// Dates come as strings and are turned into date values by DateUtil.toYMDDate.
		dialog.dtBeginDate.setValue(DateUtil.toYMDDate((String) map.get("strDate")));
		dialog.dtEndDate.setValue(DateUtil.toYMDDate((String) map.get("endDate")));
		
		// In update mode the code field and its search button are locked. The division and range
		// fields below are locked as well, leaving only the commission amounts and dates editable.
		dialog.ctrlBankAccount.getButton().setEnabled(!String.valueOf("update").equals(map.get("flag")));
		dialog.ctrlBankAccount.getField().setEditable(!String.valueOf("update").equals(map.get("flag")));
		
		dialog.ctrlTransferBranchDivision.getComboBox().setEnabled(!String.valueOf("update").equals(map.get("flag")));
		dialog.numTransferAmountRangeMax.setEditable(!String.valueOf("update").equals(map.get("flag")));
		dialog.numTransferAmountRangeMinimum.setEditable(!String.valueOf("update").equals(map.get("flag")));
	}
	
	/**
	 * ダイアログをクローズ
	 */
	void disposeDialog() {
		
		// After a confirm, the input is checked again and the dialog stays visible if the check
		// fails; any other close hides it at once.
		if (dialog.isSettle) {
			dialog.setVisible(!checkDialog());
		} else {
			dialog.setVisible(false);
		}
		
	}
	
	/**
	 * ダイアログの確認ボタンを押下、または閉じるボタンフラグ
	 * 
	 * @return 確認ボタンを押したら
	 */
	boolean isSettle() {
		// The flag belongs to the dialog; doSubmit and modify set it to false when validation or
		// the server request fails.
		return dialog.isSettle;
	}

	/**
	 * ダイアログ入力チェック
	 * 
	 * @return ダイアログチェック結果を返す
	 */
	boolean checkDialog(){
				
		// 未入力判断
		if (Util.isNullOrEmpty(dialog.ctrlBankAccount.getValue())) {
			
			// The checks run in a fixed order. The first failure shows its message, moves focus to
			// that field and returns false, so only one message appears at a time.
			super.showMessage(this.dialog, "I00002", new Object[] { "C01879" });// 値を入力してください。（{0}）
			dialog.ctrlBankAccount.requestTextFocus();
			return false;
		}
		
			
		// A division with no selection fails here.
		if (dialog.ctrlTransferBranchDivision.getComboBox().getSelectedItem() == null || "".equals(Util.isNullOrEmpty(dialog.ctrlTransferBranchDivision.getComboBox().getSelectedItem()))) {
			super.showMessage(dialog, "I00002", new Object[] { "C10135" });// 値を入力してください。({0})
			dialog.ctrlTransferBranchDivision.requestTextFocus();
			return false;
		} else {
			// The remaining checks are reached only when a division is selected.
			if(Util.isNullOrEmpty(dialog.numTransferAmountRangeMinimum.getValue())){
				super.showMessage(dialog, "I00002", new Object[] { "C10170" });// 値を入力してください。({0})
				dialog.numTransferAmountRangeMinimum.requestTextFocus();
				return false;
			}
			if(Util.isNullOrEmpty(dialog.numTransferAmountRangeMax.getValue())){
				super.showMessage(dialog, "I00002", new Object[] { "C10171" });// 値を入力してください。({0})
				dialog.numTransferAmountRangeMax.requestFocus();
				return false;
			}
			if (Util.isNullOrEmpty(dialog.numTransferCommissionTaxRemoval.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10131" });// 値を入力してください。({0})
				dialog.numTransferCommissionTaxRemoval.requestTextFocus();
				return false;
			}
			if (Util.isNullOrEmpty(dialog.numTransferCommissionTaxAmount.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10132" });// 値を入力してください。({0})
				dialog.numTransferCommissionTaxAmount.requestTextFocus();
				return false;
			}
			// Commas are removed before parsing; BigDecimal throws NumberFormatException on text
			// that is not a number.
			BigDecimal bigMinimum = new BigDecimal(dialog.numTransferAmountRangeMinimum.getValue().replace(",", ""));
			// Only negative values are rejected; zero passes.
			if(bigMinimum.compareTo(new BigDecimal(0)) < 0){
				super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999999" });// {0}未満の値は入力できません。
				dialog.numTransferAmountRangeMinimum.requestTextFocus();
				return false;
			}
			BigDecimal bigRangeMax = new BigDecimal(dialog.numTransferAmountRangeMax.getValue().toString().replace(
				",", ""));
			if(bigRangeMax.compareTo(new BigDecimal(0)) < 0){
				super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999999" });// {0}未満の値は入力できません。
				dialog.numTransferAmountRangeMax.requestFocus();
				return false;
			}
			BigDecimal bigTaxRemoval = new BigDecimal(dialog.numTransferCommissionTaxRemoval.getValue().replace(
				",", ""));
			if(bigTaxRemoval.compareTo(new BigDecimal(0)) < 0){
				super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999999" });// {0}未満の値は入力できません。
				dialog.numTransferCommissionTaxRemoval.requestFocus();
				return false;
			}
			BigDecimal bigTaxAmount = new BigDecimal(dialog.numTransferCommissionTaxAmount.getValue().replace(",", ""));
			if(bigTaxAmount.compareTo(new BigDecimal(0)) < 0){
				super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999999" });// {0}未満の値は入力できません。
				dialog.numTransferCommissionTaxAmount.requestFocus();
				return false;
			}
		
			// Both dates are required before the two range comparisons below.
			if(Util.isNullOrEmpty(dialog.dtBeginDate.getValue())){
				super.showMessage(dialog, "W00034", new Object[] { "C00055"});// {0}を入力してください
				this.dialog.dtBeginDate.requestTextFocus();
				return false;
			}
			if(Util.isNullOrEmpty(dialog.dtEndDate.getValue())){
				super.showMessage(dialog, "W00034", new Object[] { "C00261"});// {0}を入力してください
				this.dialog.dtEndDate.requestTextFocus();
				return false;
			}
			
			//チェック：手数料範囲以下＞手数料範囲以上
			if(bigMinimum.compareTo(bigRangeMax) > 0){
				// The minimum may equal the maximum: 1000 to 1000 passes, while 2000 to 1000 fails
				// here.
				super.showMessage(dialog, "W00149", new Object[] { "", "C10170", "C10171" });// {0}を{1}以下の値を入力してください。
				dialog.numTransferAmountRangeMinimum.requestFocus();
				return false;
			}
			//チェック：開始日≦終了日?
			if(!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(),dialog.dtEndDate.getValue())){
				// The check fails whenever Util.isSmallerThenByYMD returns false for the begin and
				// end dates.
				super.showMessage(dialog, "W00035", new Object[] { "" });//終了日付を開始日付以降の値で入力してください。
				this.dialog.dtBeginDate.requestTextFocus();
				return false;
			}
		}
		// True is returned only after every check above has passed.
		return true;
	}
	
	
	/**
	 * マップを取得
	 * 
	 * @return マップ
	 */
	Map getDataList() {
		// The keys match those setValues reads, except for the flag key.
		Map map = new TreeMap();
		
		map.put("amtCbkCode", dialog.ctrlBankAccount.getValue());
		int iKozaKbn = dialog.ctrlTransferBranchDivision.getComboBox().getSelectedIndex();
		// Combo indexes 0 to 2 are stored as 1 to 3; with no selection the index is -1, which is
		// stored as 0.
		map.put("amtKozaKbn", iKozaKbn+1);
		// The amounts are stored exactly as the fields return them, because checkDialog removes
		// commas only in local copies.
		map.put("amtIjyou", dialog.numTransferAmountRangeMinimum.getValue());
		map.put("amtIka", dialog.numTransferAmountRangeMax.getValue());
		map.put("amtTesuKin", dialog.numTransferCommissionTaxRemoval.getValue());
		map.put("amtTesuTax", dialog.numTransferCommissionTaxAmount.getValue());
		// Dates go back to strings through DateUtil.toYMDString, the reverse of what setValues
		// does.
		map.put("strDate", DateUtil.toYMDString(dialog.dtBeginDate.getValue()));
		map.put("endDate", DateUtil.toYMDString(dialog.dtEndDate.getValue()));

		return map;
	}
	
	/**
	 * 口座区分検索
	 * 
	 * @param bfield 口座区分
	 * @return TRUE検索して値が存在する
	 */
	boolean getBankBranch(TButtonField bfield) {
		
		try {
			// The lookup uses the login user's company code together with the typed account code.
			String kaiCode = super.getLoginUserCompanyCode();
			String code = bfield.getValue();
			
			// 未入力判断
			if (Util.isNullOrEmpty(code)) {
				// An empty code is not an error: the name fields are cleared and the method
				// returns true.
				bfield.setNoticeValue("");
				dialog.txtBankBranchKanaName.setValue("");
				return true;
			}
			
			// These parameters are added to the request that the next request call sends.
			addSendValues("FLAG", "searchAccount"); // Flag
			addSendValues("KAI_CODE", kaiCode); // 会社コード
			addSendValues("ACCOUNT_CODE", code); // 振込元銀行CODE
			
			// サーブレット通信
			if (!request(SEARCH_SERVLET)) {
				// When communication fails, the error is reported and focus returns to the field.
				errorHandler(dialog);
				bfield.requestTextFocus();
				return false;
			}
			
			// Each result row is a List; from the first row, column 1 is shown as the notice name
			// and column 2 fills the kana field.
			List list = getResultList();
			
			// 該当データが存在しません。
			if (list.size() < 1) {
				
				// With no matching row, the notice is cleared and false keeps focus on the code.
				super.showMessage(dialog, "W00081", new Object[] { "C00857" });
				bfield.setNoticeValue("");
				bfield.getField().requestFocus();
				return false;
			} else {
				bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
				dialog.txtBankBranchKanaName.setValue(((List) list.get(0)).get(2));
			}
			
			return true;
			
		} catch (IOException e) {
			// Only IOException is caught here; it is reported against the parent frame.
			errorHandler(dialog.getParentFrame(), e, "E00009");
			return false;
		} 
	}
	
	/**
	 * 口座区分検索用ダイアログ表示のパラメーター設定
	 * 
	 * @return ダイアログ表示のパラメーター設定
	 */
	Map setSearchDialogParam() {
		// The map holds message IDs for the search dialog's title and column headings.
		Map param = new HashMap();
		
		param.put("top", "C02519");// 口座設定マスタ選択
		param.put("code", "C01879");// コード
		param.put("nameS", "C00782");// 略称
		param.put("nameK", "C00784");// カナ略称
		
		return param;
	}
	
	/**
	 * 口座区分検索ダイアログ生成処理
	 * 
	 * @param bfield 口座区分
	 */
	void searchDialog(TButtonField bfield) {
		
		try {
			
			// The search dialog opens on the account master with empty start and end codes.
			REFDialogCtrl searchdialog = new REFDialogCtrl(dialog, REFDialogCtrl.ACCOUNT_MST, setSearchDialogParam());
			searchdialog.setStartCode("");
			searchdialog.setEndCode("");
			
			// A code already typed is used to run the search before the dialog opens, so the list
			// starts filtered.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				searchdialog.setCode(String.valueOf(bfield.getValue()));
				searchdialog.searchData(false);
			}
			
			searchdialog.show(true);
			
			// When the user picks a row, its first three entries fill the code, the notice name
			// and the kana field.
			if (searchdialog.isSettle()) {
				String[] info = searchdialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				dialog.txtBankBranchKanaName.setValue(info[2]);
				bfield.getField().requestFocus();
			}
			
			// Focus returns to the code field whether or not a row was picked.
			bfield.getField().requestFocus();
		} catch (Exception e) {
			// Any exception from building or showing the search dialog is reported instead of
			// being thrown.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * 追加/修復した内容をサーブレットを通して本部に送る*
	 * 
	 * @param map 前画面へ渡す情報
	 * @param isInsert 追加/修正の判断フラグ
	 * @return 状態
	 * @throws IOException
	 */
	private int modify(Map map, boolean isInsert) throws IOException {
		
		// この方法によるフラグに基づいて、SQLの作動は決められる
		addSendValues("flag", isInsert ? "insert" : "update");
		
		// The company code and the user ID later on are added to the request along with the record
		// values.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		
		// 想定のNULL
		String amtCbkCode = Util.avoidNull(map.get("amtCbkCode"));
		String amtKozaKbn = Util.avoidNull(String.valueOf(map.get("amtKozaKbn")));
		// Each value passes through Util.avoidNull before it is added to the request.
		String amtIjyou = Util.avoidNull(map.get("amtIjyou"));
		String amtIka = Util.avoidNull(map.get("amtIka"));
		String amtTesuKin = Util.avoidNull(map.get("amtTesuKin"));
		String amtTesuTax = Util.avoidNull(map.get("amtTesuTax"));
		String strDate = Util.avoidNull(map.get("strDate"));
		String endDate = Util.avoidNull(map.get("endDate"));
		
		addSendValues("amtCbkCode", amtCbkCode);
		addSendValues("amtKozaKbn", amtKozaKbn);
		addSendValues("amtIjyou", amtIjyou);
		addSendValues("amtIka", amtIka);
		addSendValues("amtTesuKin", amtTesuKin);
		addSendValues("amtTesuTax", amtTesuTax);
		addSendValues("strDate", strDate);
		addSendValues("endDate", endDate);
		
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", getLoginUserID());
		
		// サーブレットを作動
		boolean succ = request(TRAGET_SERVLET);
		// A failed request clears isSettle so disposeDialog is not reached and the caller sees no
		// confirm.
		if (!succ) {
			dialog.isSettle = false;
			errorHandler(dialog);
			return -1;
		}
		
		Map errmap = getResult();
		String strErr = (String) errmap.get("key");
		// The server reports an error under "key". The text between the first two apostrophes
		// becomes the message argument, so "x'ABC'y" yields "ABC".
		if (strErr != null) {
			String[] value = strErr.split("'");
			String codeValue = value[1];
			// 既にこの{0}は存在します。
			dialog.isSettle = false;
			super.showMessage(dialog, "W00081", new Object[] { codeValue });
			dialog.ctrlBankAccount.requestTextFocus();
			return -1;
		}
		
		// Returns 0 only when the server reported no error; a duplicate returns -1 and keeps the
		// dialog open.
		return 0;
	}
	
	/**
	 * 確認ボタン処理
	 */
	public void doSubmit() {
		// Failed validation clears isSettle and leaves the dialog open for correction.
		if (!checkDialog()) {
			dialog.isSettle = false;
			return;
		}
		
		try {
			// 画面情報をMapにセット
			Map data = getDataList();
			
			// this.flag true sends an insert and false sends an update, whatever title mode was
			// chosen.
			int iFlag = modify(data, this.flag);
			if (iFlag == 0) {
				// disposeDialog checks the input again before it hides the dialog.
				disposeDialog();
			}
			// -1 comes from a failed request or a duplicate code; focus returns to the code only in insert mode.
			if ((iFlag == -1) && (this.flag)) {
				this.dialog.ctrlBankAccount.requestTextFocus();// コード
			}
			
		} catch (IOException e) {
			// IOException from modify is reported against the parent frame, and the dialog stays
			// open.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
}
