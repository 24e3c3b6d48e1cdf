/*
 * Drives a dialog for editing, in one step, the payee bank, payment method, bank account,
 * tax-inclusive or tax-exclusive choice and payment date. show fills the controls from a caller
 * map, resets isSettle and makes the dialog visible. Entering a code goes through the set*Notice
 * methods, which look it up via the panel controller, fill in display text and cascade into the
 * dependent fields; the search buttons instead open a REFDialogCtrl whose choice showDialog copies
 * back. settle validates and sets isSettle, and the caller then reads isSettle and getData, which
 * also carries payeeMethodInsideCode, the internal code last passed to setBtnBankDefault.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0081・支払方法一括修正ダイアログクラス
 */
public class AP0081PaymentMethodModifyLumpInputDialogCtrl extends TAppletClientBase {

	/** CTRL */
	private static final String CTRL_PAYEEBANK = "PayeeBank";

	/** CTRL */
	private static final String CTRL_PAYMENTMETHOD = "PaymenteMethod";

	/** CTRL */
	private static final String CTRL_BANKACCOUNT = "BankAccount";

	/** ダイアログ */
	protected AP0081PaymentMethodModifyLumpInputDialog dialog;

	/** 呼び出し元コントローラ */
	protected AP0081PaymentMethodModifyPanelCtrl panelCtrl;

	/** 取引先コード */
	protected String triCode;

	/** ダイアログ情報取得用フラグ */
	protected boolean isSettle = false;

	/** 支払内部コード */
	protected String payeeMethodInsideCode;

	/**
	 * コンストラクタ
	 * @param panelCtrl
	 * @param strTitle
	 */
	public AP0081PaymentMethodModifyLumpInputDialogCtrl(AP0081PaymentMethodModifyPanelCtrl panelCtrl, String strTitle) {
		// The panel controller is kept for code lookups, field enabling, deposit-type wording and
		// the date check, and it also supplies the parent frame below.
		this.panelCtrl = panelCtrl;

		dialog = new AP0081PaymentMethodModifyLumpInputDialog(panelCtrl.getPanel().getParentFrame(), true, this,
			strTitle);

		dialog.setSize(800, 255);
	}

	/**
	 * ダイアログ表示
	 * @param initParamMap
	 */
	protected void show(Map<String, Object> initParamMap) {
		// The initial values are set before isSettle is reset and the dialog shown, so the
		// controls already hold the caller's data when it appears, and a settle from an earlier
		// showing cannot leak into this one.
		setInitValues(initParamMap);
		isSettle = false;
		dialog.setVisible(true);
	}

	/**
	 * 初期表示値設定
	 * @param initParamMap
	 */
	protected void setInitValues(Map<String, Object> initParamMap) {

		try {

			// パネルのコントロールセットのレイアウトを設定
			dialog.ctrlPayeeBank.setValue((String) initParamMap.get("pyBankCode"));
			dialog.ctrlPayeeBank.setNoticeValue((String) initParamMap.get("pyBankName"));
			dialog.ctrlPaymentMethod.setValue((String) initParamMap.get("payeeCode"));
			dialog.ctrlPaymentMethod.setNoticeValue((String) initParamMap.get("payeeName"));
			dialog.ctrlBankAccount.setValue((String) initParamMap.get("bankCode"));
			dialog.ctrlBankAccount.setNoticeValue((String) initParamMap.get("bankName"));

			// 消費税係区分
			boolean isInclusiveSelect = (Boolean) initParamMap.get("sihakbn");
			// The unboxing cast just above throws a NullPointerException when "sihakbn" is
			// missing, which the catch below reports as E00009; true selects tax-inclusive.
			if (isInclusiveSelect) {
				// 税込係で選択が入った場合
				dialog.rdoTaxInclusive.setSelected(true);
			} else {
				// 税抜係で選択が入った場合
				dialog.rdoTaxExclusive.setSelected(true);
			}

			// 支払日
			dialog.dtPaymentDate.setValue((Date) initParamMap.get("sihaDate"));

			// 支払銀行コントロールのテキストボックスに値が存在しないなら、支払方法＆銀行口座コードを
			// 非活性にする
			if (Util.isNullOrEmpty(dialog.ctrlPayeeBank.getNoticeValue())) {

				// Fields are chained bank, then method, then account: with no bank text both later
				// fields are disabled, and with no method text only the account is.
				panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, false);
				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);

				// 支払方法コントロールのテキストボックスに値が存在しないなら、銀行口座コードを
				// 非活性にする
			} else if (Util.isNullOrEmpty(dialog.ctrlPaymentMethod.getNoticeValue())) {

				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);

				// コントロールセットのレイアウトを条件に合わせて設定するメソッド
			} else {

				// Only when both bank and method texts exist does the internal code decide whether
				// the bank account stays usable.
				setBtnBankDefault((String) initParamMap.get("naiCode"));
			}

		} catch (Exception e) {
			// Any exception here, including a wrong value type in the map, is reported as E00009,
			// and show still goes on to display the dialog.
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 【実行】ボタン(実行ボタン)のクリック処理
	 */
	protected void settle() {

		// 入力チェック
		if (!checkDialog()) {
			// On a failed check the dialog stays open and isSettle stays false.
			return;
		}

		// isSettle is set before hiding so the caller sees it as soon as the dialog is no longer
		// visible.
		isSettle = true;
		dialog.setVisible(false);
	}

	/**
	 *	【キャンセル】ボタンのクリック処理
	 */
	protected void cancel() {

		// Cancel clears only the three code fields and their texts; the date, the tax radio
		// buttons and payeeMethodInsideCode keep their values, and isSettle stays false.
		dialog.ctrlPayeeBank.setValue("");
		dialog.ctrlPayeeBank.setNoticeValue("");
		dialog.ctrlPaymentMethod.setValue("");
		dialog.ctrlPaymentMethod.setNoticeValue("");
		dialog.ctrlBankAccount.setValue("");
		dialog.ctrlBankAccount.setNoticeValue("");
		dialog.setVisible(false);
	}

	/**
	 * 入力チェック
	 * 
	 * @return 判定結果（t：正常 f：エラー）
	 */
	protected boolean checkDialog() {

		// Checks run in the order bank, method, account, date; the first empty one shows its
		// message, takes focus and ends the check.
		if (Util.isNullOrEmpty(dialog.ctrlPayeeBank.getValue())) {

			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", "C10313"); // 支払銀行を
			dialog.ctrlPayeeBank.requestTextFocus();

			return false;
		}

		// 支払方法コード
		if (Util.isNullOrEmpty(dialog.ctrlPaymentMethod.getValue())) {

			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", "C00864"); // 支払方法を
			dialog.ctrlPaymentMethod.requestTextFocus();

			return false;
		}

		// 銀行口座（全て未入力かチェック
		if (Util.isNullOrEmpty(dialog.ctrlBankAccount.getValue()) && dialog.ctrlBankAccount.isEnabled()
			&& dialog.ctrlBankAccount.getField().isEditable()) {

			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", "C01879"); // 銀行口座を
			// An empty bank account is an error only if the field is enabled and its text
			// editable, so a locked account (internal codes 11, 16, 17, 99) or a disabled field
			// passes with no account.
			dialog.ctrlBankAccount.requestTextFocus();

			return false;
		}

		// 支払日
		if (Util.isNullOrEmpty(dialog.dtPaymentDate.getValue())) {

			// 支払日を選択されてください。
			super.showMessage(dialog, "W00034", "C01098"); // 支払日を
			dialog.dtPaymentDate.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 銀行口座のボタン制御
	 * 
	 * @param code 支払方法コード
	 */
	protected void setBtnBankDefault(String code) {

		// 支払内部コード
		payeeMethodInsideCode = code;

		/**
		 * 【支払内部コードの値】<br>
		 * 11⇒小切手手形<br>
		 * 16⇒支払相殺<br>
		 * 17⇒振替支払<br>
		 * 99⇒相殺手数料<br>
		 */

		// ボタンを押せない条件
		boolean isLockBankbtn = ("11".equals(code) || "16".equals(code) || "17".equals(code) || "99".equals(code));

		// 銀行口座を押せない条件
		if (isLockBankbtn) {
			// Locked codes clear the account so no stale account stays with such a method; for
			// example "16" clears it and disables its button and text, while any other code, such
			// as "21", enables both.
			dialog.ctrlBankAccount.setValue("");
			dialog.ctrlBankAccount.setNoticeValue("");
		}

		// 支払方法コードの値に応じて、銀行口座のボタン押下の制御を変える
		dialog.ctrlBankAccount.getButton().setEnabled(!isLockBankbtn);

		// 銀行口座の参照ボタン＆テキストフィールドも制御する
		dialog.ctrlBankAccount.getField().setEditable(!isLockBankbtn);
	}

	/**
	 * 支払銀行の文言設定をする
	 * 
	 * @return boolean false:失敗の場合のみ
	 */
	protected boolean setPayeeBankNotice() {

		try {

			// 支払銀行コード
			String code = dialog.ctrlPayeeBank.getValue();

			//支払銀行コードが空の場合
			if (Util.isNullOrEmpty(code)) {

				// 支払銀行文言を消す
				dialog.ctrlPayeeBank.setNoticeValue("");
				// An empty bank code is not an error: the text is cleared, both dependent fields
				// are disabled and true is returned.
				dialog.ctrlPayeeBank.clearOldText();
				panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, false);
				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);

				return true;
			}

			// The bank lookup uses the fixed key "searchPayeeBank", whereas the method and account
			// lookups pass the control's name; only the first row of the result is used.
			List list = panelCtrl.getFieldDataList("searchPayeeBank", code);

			// データの有無を取得
			boolean isEmpty = list.isEmpty();

			// 支払方法、銀行口座ボタンの制御
			panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, !isEmpty);
			// Enabling runs before the empty check, so an unknown bank code leaves method and
			// account disabled while warning W00081 is shown.
			panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, !isEmpty);

			if (isEmpty) {
				dialog.ctrlPayeeBank.setNoticeValue("");
				dialog.ctrlPayeeBank.clearOldText();
				super.showMessage(dialog, "W00081", "C10216");
				return false;
			}

			// 支払銀行の文言設定
			StringBuilder bfieldName = new StringBuilder();
			// Row layout: indexes 1 to 4 build the bank text, with index 3 a deposit type turned
			// into a word; 5 and 6 hold method code and name; 7 holds the account code with 8 to
			// 11 as its text; 12 is the internal code.
			bfieldName.append(((List) list.get(0)).get(1));
			bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
			bfieldName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(3)));
			bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));

			// 支払銀行に支払方法コード情報が存在する場合、ここで支払方法コードの値追加処理を実行
			if (!Util.isNullOrEmpty(((List) list.get(0)).get(5))) {
				// The method is overwritten only when the bank row carries one; otherwise the
				// earlier method stays.
				dialog.ctrlPaymentMethod.setValue((String) ((List) list.get(0)).get(5));
				dialog.ctrlPaymentMethod.setNoticeValue((String) ((List) list.get(0)).get(6));
			}

			// 支払銀行に銀行口座情報が存在する場合、ここで銀行口座情報追加処理を実行
			if (!Util.isNullOrEmpty(((List) list.get(0)).get(7))) {
				StringBuilder baName = new StringBuilder();
				baName.append("").append((String) ((List) list.get(0)).get(8));
				baName.append(" ").append((String) ((List) list.get(0)).get(9));
				baName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(10)));
				baName.append(" ").append((String) ((List) list.get(0)).get(11));
				dialog.ctrlBankAccount.setValue((String) ((List) list.get(0)).get(7));
				dialog.ctrlBankAccount.setNoticeValue(baName.toString());
			}

			// 支払方法ボタンの制御を実行する
			String naiCode = (String) ((List) list.get(0)).get(12);
			// This runs after the account was filled, so a locking internal code clears the
			// account just taken from the bank row.
			setBtnBankDefault(naiCode);

			// The bank text is set last, only after every step above has finished without an
			// exception.
			dialog.ctrlPayeeBank.setNoticeValue(bfieldName.toString());

		} catch (TException e) {

			// Only TException is caught here; other runtime exceptions, such as a cast failure on
			// a row value, leave the method.
			errorHandler(dialog, e);

			return false;
		}

		return true;
	}

	/**
	 * 支払方法の文言設定をする
	 * 
	 * @return boolean false:失敗の場合のみ
	 */
	protected boolean setPaymentMethodNotice() {

		try {

			// 支払方法コード
			String code = dialog.ctrlPaymentMethod.getValue();

			//支払方法コードが空の場合
			if (Util.isNullOrEmpty(code)) {

				// 支払方法を消す
				dialog.ctrlPaymentMethod.setNoticeValue("");
				dialog.ctrlPaymentMethod.clearOldText();
				// Clearing the method disables the bank account, in line with the chained enabling
				// in setInitValues.
				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, false);

				return true;
			}

			List list = panelCtrl.getFieldDataList(dialog.ctrlPaymentMethod.getName(), code);

			// データの有無を取得
			boolean isEmpty = list.isEmpty();

			panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, !isEmpty);

			// 取引先マスタ参照から取った条件で支払内部コードが存在するのか
			if (isEmpty) {
				dialog.ctrlPaymentMethod.setNoticeValue("");
				dialog.ctrlPaymentMethod.clearOldText();
				super.showMessage(dialog, "W00081", "C00864");
				return false;
			}

			// 支払方法の文言設定
			StringBuilder bfieldName = new StringBuilder();
			// For a method row, index 1 is the name and index 3 the internal code that controls
			// the bank account.
			bfieldName.append((String) ((List) list.get(0)).get(1));

			dialog.ctrlPaymentMethod.setNoticeValue(bfieldName.toString());

			// 銀行口座の制御を記述する
			String naiCode = (String) ((List) list.get(0)).get(3);
			setBtnBankDefault(naiCode);

		} catch (TException e) {

			errorHandler(dialog, e);

			return false;
		}

		return true;
	}

	/**
	 * BankAccountの文言設定
	 * @return true:処理成功 false:エラー発生
	 */
	protected boolean setBankAccountNotice() {

		try {

			// 銀行口座コード
			String code = dialog.ctrlBankAccount.getValue();

			// 銀行口座コードが空の場合
			if (Util.isNullOrEmpty(code)) {
				dialog.ctrlBankAccount.setNoticeValue("");
				dialog.ctrlBankAccount.clearOldText();
				// An empty account code only clears the text; no lookup is made.
				return true;
			}

			// 該当コードデータの取得
			List list = panelCtrl.getFieldDataList(dialog.ctrlBankAccount.getName(), code);

			// 取得結果に応じて文言を設定
			if (list.isEmpty()) {
				dialog.ctrlBankAccount.setNoticeValue("");
				dialog.ctrlBankAccount.clearOldText();
				super.showMessage(dialog, "W00081", "C01879");
				return false;
			}

			StringBuilder bfieldName = new StringBuilder();
			// Same text layout as the bank row: parts 1, 2 and 4 joined by spaces, with part 3
			// turned into its deposit-type word.
			bfieldName.append((String) ((List) list.get(0)).get(1));
			bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
			bfieldName.append(" ").append(panelCtrl.getWordByDepositType((String) ((List) list.get(0)).get(3)));
			bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));

			dialog.ctrlBankAccount.setNoticeValue(bfieldName.toString());

		} catch (TException e) {

			errorHandler(dialog, e);
			return false;
		}

		return true;
	}

	/**
	 * ボタンが押された場合の処理
	 * 
	 * @param bfield 支払銀行＆支払方法＆銀行口座のコントロール情報
	 */
	protected void showSearchDialog(TButtonField bfield) {

		try {

			// コントロールセットの名前から、リファレンスの表題を決める
			String buttonName = bfield.getName();
			// A control whose name matches none of the three constants keeps -1, and
			// getSearchDialogParam then returns an empty map.
			int kind = -1;

			if (CTRL_PAYEEBANK.equals(buttonName)) {
				// 支払銀行マスタ参照
				kind = 10;

			} else if (CTRL_PAYMENTMETHOD.equals(buttonName)) {
				// 支払方法マスタ参照
				kind = 3;

			} else if (CTRL_BANKACCOUNT.equals(buttonName)) {
				// 銀行口座マスタ参照
				kind = 11;
			}

			// リファレンスの種類に応じた表示情報を取得する
			Map<String, String> initParam = getSearchDialogParam(kind);

			// リファレンスを開く
			REFDialogCtrl searchdialog = new REFDialogCtrl(dialog, kind, initParam);

			// リファレンスにおいて、初期表示用のコントロール値を設定する
			searchdialog.setStartCode("");
			searchdialog.setEndCode("");
			// The server name is the control's name, the same value the set*Notice methods use as
			// their lookup key for method and account.
			searchdialog.setServerName(bfield.getName());

			// 追加パラメータ（支払方法マスタ参照用に取引先コードを設定）
			Map<String, String> otherParam = new HashMap<String, String>();

			// 取引先コード
			otherParam.put("triCode", triCode);
			// triCode is sent for every kind and is null unless setTriCode was called first.
			searchdialog.setParamMap(otherParam);

			// コンポーネントの内容が存在するなら、指定しているコードのデータを表示する
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// When the field already has a code, the search dialog is pre-searched for that
				// code before it is shown.
				searchdialog.setCode(String.valueOf(bfield.getValue()));
				searchdialog.searchData(false);
			}

			// リファレンス(表示)
			searchdialog.show(true);

			// 結果をコントロールにセットする
			showDialog(searchdialog, bfield);

		} catch (Exception e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * リファレンスの種類ごとの表示情報をMapに包ませて返す
	 * 
	 * @param kind リファレンスの種類
	 * @return Map<String, String> リファレンスの表示情報
	 */
	protected Map<String, String> getSearchDialogParam(int kind) {

		// Each kind fills "top", "code", "nameS" and "nameK"; kinds 10 and 3 build "top" from two
		// looked-up words, while kind 11 stores a word id string as it stands.
		Map<String, String> param = new HashMap<String, String>();

		// それぞれのreferenceのkindで分ける
		switch (kind) {

			// 支払銀行マスタ参照
			case 10:
				param.put("top", getWord("C10216") + getWord("C02406"));
				param.put("code", "C00788");
				param.put("nameS", "C02656");
				param.put("nameK", "C00794");
				break;

			// 支払方法マスタ参照
			case 3:
				param.put("top", getWord("C00233") + getWord("C02406"));
				param.put("code", "C00864");
				param.put("nameS", "C02657");
				param.put("nameK", "C00866");
				break;

			// 銀行口座マスタ参照
			case 11:
				param.put("top", "C02519");
				param.put("code", "C01879");
				param.put("nameS", "C02656");
				param.put("nameK", "C00794");
				break;
		}

		return param;
	}

	/**
	 * showメソッドで開いたリファレンスに応じてフィールドを変化
	 * 
	 * @param searchdialog 参照されたリファレンス情報
	 * @param bfield 支払銀行＆支払方法＆銀行口座のコントロール情報
	 */
	protected void showDialog(REFDialogCtrl searchdialog, TButtonField bfield) {

		// リファレンスの画面で行った操作によって処理を決める
		if (searchdialog.isSettle()) {
			// 取得した要素をコントロールに入れる
			String[] info = searchdialog.getCurrencyInfo();

			// ダイアログ側コントロール名を取得し、それによって処理を変える
			String name = bfield.getName();

			// 支払銀行
			if (CTRL_PAYEEBANK.equals(name)) {
				// 支払銀行コードと支払銀行名をコントロールにセット
				bfield.setValue(info[0]);
				// For a bank, info holds 0 code, 1 and 2 name parts, 3 and 4 method code and name,
				// 5 to 7 account code and text, and 8 the internal code.
				bfield.setNoticeValue(info[1] + " " + info[2]);

				// 支払方法コードと銀行口座を活性化
				panelCtrl.enabledTButtonField(dialog.ctrlPaymentMethod, true);
				// Both dependent fields are enabled before filling, and setBtnBankDefault below
				// may then lock the account again.
				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, true);

				// 支払方法コードを取得した時、ここでコントロールに値の追加処理を行う
				if (!Util.isNullOrEmpty(info[3])) {
					dialog.ctrlPaymentMethod.setValue(info[3]);
					dialog.ctrlPaymentMethod.setNoticeValue(info[4]);
				}

				// 銀行口座コードを取得した時、ここでコントロールに値の追加処理を行う
				if (!Util.isNullOrEmpty(info[5])) {
					dialog.ctrlBankAccount.setValue(info[5]);
					dialog.ctrlBankAccount.setNoticeValue(info[6] + " " + info[7]);
				}

				// 支払内部コードによって、支払方法ボタンの制御を実行する
				setBtnBankDefault(info[8]);

				// 支払方法
			} else if (CTRL_PAYMENTMETHOD.equals(name)) {
				// 支払方法コードと支払方法名をコントロールにセット
				bfield.setValue(info[0]);
				// For a method, info holds 0 code, 1 name and 3 internal code.
				bfield.setNoticeValue(info[1]);

				// 銀行口座活性化
				panelCtrl.enabledTButtonField(dialog.ctrlBankAccount, true);

				// 支払内部コードによって、支払方法ボタンの制御を実行する
				setBtnBankDefault(info[3]);

				// 銀行口座の場合
			} else {
				// 銀行口座コードと銀行口座名、文言をコントロールにセット
				bfield.setValue(info[0]);
				// The account text shown at the end is info[1] and info[2] joined by a space, as
				// the next line writes over this one.
				bfield.setNoticeValue(info[1]);
				bfield.setNoticeValue(info[1] + " " + info[2]);
			}

			// コンポーネントにフォーカスがあたるようにする
			bfield.getField().requestFocus();
		}
	}

	/**
	 * 日付チェック
	 * @return 判定結果（t：正常 f：エラー）
	 */
	protected boolean checkDate() {

		try {

			// The date check is left to the panel controller, which also receives the
			// tax-exclusive radio button; a TException is reported and counts as failure.
			return panelCtrl.checkDate(dialog.dtPaymentDate, dialog.rdoTaxExclusive);

		} catch (TException ex) {

			errorHandler(dialog, ex);
			return false;
		}
	}

	/**
	 * このダイアログで入力されたデータを、外(修正パネル画面)に移す
	 * 
	 * @return Map<String(キー名), String(文字列)> ダイアログ内部のコントロールに設定された情報
	 */
	protected Map<String, String> getData() {

		// Map<String(キー名), String(文字列)>型で値をセットしていく
		Map<String, String> param = new HashMap<String, String>();

		// 支払銀行
		param.put("pyBankCode", Util.avoidNull(dialog.ctrlPayeeBank.getValue()));
		// Keys mirror those read by setInitValues, so the caller can feed this map back for the
		// next showing, apart from the two keys noted below.
		param.put("pyBankName", Util.avoidNull(dialog.ctrlPayeeBank.getNoticeValue()));

		// 支払方法
		param.put("payeeCode", Util.avoidNull(dialog.ctrlPaymentMethod.getValue()));
		param.put("payeeName", Util.avoidNull(dialog.ctrlPaymentMethod.getNoticeValue()));

		// 銀行口座マスタ参照
		param.put("bankCode", Util.avoidNull(dialog.ctrlBankAccount.getValue()));
		param.put("bankName", Util.avoidNull(dialog.ctrlBankAccount.getNoticeValue()));

		// 汎用区分で選択しているラジオボタンを判別
		// 支払方法選択時、ダイアログの情報を修正パネルへ適用
		String kbn = dialog.rdoTaxExclusive.isSelected() ? "10" : "00";

		// 消費税係区分と支払日
		param.put("sihakbn", kbn);
		// sihakbn is written as the string "10" for tax-exclusive or "00" for tax-inclusive, and
		// the date as a year-month-day string, whereas setInitValues reads a Boolean and a Date,
		// so the caller must convert them before showing the dialog again.
		param.put("sihaDate", Util.avoidNull(DateUtil.toYMDString(dialog.dtPaymentDate.getValue())));

		// 支払内部コード
		param.put("naiCode", payeeMethodInsideCode);

		return param;
	}

	/**
	 * 取引先コードを設定する
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		// Set before opening a search so the method search can narrow by this code.
		this.triCode = triCode;
	}

	/**
	 * isSettle(呼び出し処理制御用フラグ)のgetter
	 * @return true:settle false:cancel・閉じるボタン押下
	 */
	public boolean isSettle() {
		// True only after a successful settle since the last show; cancel or closing the window
		// leaves it false.
		return isSettle;
	}
}
