/*
 * Drives a lookup dialog that searches one of several master lists through REFDialogAPServlet and
 * hands the picked row back to the caller. The constructor gives the dialog a new map holding four
 * of the caller's entries plus the screen kind, and disables the settle button. searchData calls
 * reflesh. reflesh sends that kind's search conditions plus the start and end codes, turns each
 * result record into display columns chosen by the same kind, and enables settle only when rows
 * came back. The caller reads the chosen row with getCurrencyInfo once isSettle reports true.
 * Values given to the setters are read during each search, so they must be set before searchData
 * to affect it.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部画面呼出しのダイアログコントローラ
 */
public class REFDialogCtrl extends TAppletClientBase {

	/** 参照ダイアログ */
	private REFDialog dialog;

	/** 対象サーブレット */
	private static final String TARGET_SERVLET = "REFDialogAPServlet";

	/** 画面区分 */
	/** 勘定科目マスター起動*/
	public static final int ACCOUNT_MST = 1;
	/** 取引区分マスター起動*/
	public static final int MKT_MST = 2;
	/** 支払人起動*/
	public static final int PAMENTER = 3;
	/** 支払人口座起動 */
	public static final int PAMENTE_BANK_ACCOUNT = 4;
	/** 部門コード */
	public static final int UPPER_DEP = 5;
	/** 部門コード */
	public static final int DEPARTMENT = 6;
	/** 取引先マスタ */
	public static final int TRI_MST = 7;
	/** 科目マスタ */
	public static final int KMK_MST = 8;
	/** 通貨マスタ */
	public static final int CUR_MST = 9;
	/** 支払い先銀行口座マスタ */
	public static final int PAYEE_BANK_MST = 10;
	/** 振込人登録(M08)口座情報 */
	public static final int BANK_ACCOUNT = 11;
	/** ヘッダ情報(T07)<br/>起動ヘッダーID区分コード */
	public static final int GL_SWK_HDR = 24;

	/** 画面区分他変数 */
	private int gamenType = 0;

	/** 会社コード */
	private String kaiCode;

	/** 参照列数 */
	private int numReferColumn = 0;

	/** 開始コード */
	private String startCode;

	/** 終了コード */
	private String endCode;

	/** サーバ名（検索フラグ） */
	private String serverName;

	/** 部門検索フラグ（TRUE：自部門のみ） */
	private String dpkSsk;

	/** 部門階層レベル */
	private String dpkLvl;

	/** 上位部門コード */
	private String upDepCode;

	/** 下位部門を含める（TRUE：含める FALSE：含めない） */
	private String isIncludeDownDep;

	/** 自部門コード */
	private String baseDepCode;

	/** 自部門に設定されている部門階層レベル */
	private String baseLvl;

	/** パラメータ */
	private Map<String, String> paramMap;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親コンポーネント
	 * @param gamenKbn 画面区分
	 * @param param パラメータ
	 */
	public REFDialogCtrl(Window parent, int gamenKbn, Map param) {
		// Only top, code, nameS and nameK are copied, plus the screen kind as text under "kbn".
		// The param map itself is not kept, and paramMap is filled only through setParamMap.
		Map<String, String> paramMapCopy = new HashMap<String, String>();
		paramMapCopy.put("top", (String) param.get("top"));
		paramMapCopy.put("code", (String) param.get("code"));
		paramMapCopy.put("nameS", (String) param.get("nameS"));
		paramMapCopy.put("nameK", (String) param.get("nameK"));
		paramMapCopy.put("kbn", String.valueOf(gamenKbn));

		// parent must be a Frame or a Dialog; for any other Window, dialog stays null and every
		// later call that uses it throws NullPointerException.
		if (parent instanceof Frame) {
			dialog = new REFDialog((Frame) parent, true, this, paramMapCopy);
		} else if (parent instanceof Dialog) {
			dialog = new REFDialog((Dialog) parent, true, this, paramMapCopy);
		}

		// 画面区分
		gamenType = gamenKbn;

		// Settle starts disabled; reflesh enables it once a search returns at least one row.
		lockBtn(false);
	}

	/**
	 * ダイアログを表示する
	 * 
	 * @param isEnabledCurCode
	 */
	public void show(boolean isEnabledCurCode) {
		// The argument is passed straight to setVisible, so false hides the dialog instead of
		// showing it.
		dialog.setVisible(isEnabledCurCode);
	}

	/**
	 * 決定チェック
	 * 
	 * @return true:決定 false:キャンセル
	 */
	public boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * ボタンロック実行メソッド
	 * 
	 * @param bol
	 */
	void lockBtn(boolean bol) {
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * ダイアログを閉じる
	 */
	void disposeDialog() {
		dialog.setVisible(false);
	}

	/**
	 * 検索メソッド
	 * 
	 * @param msgFlg
	 */
	void searchData(boolean msgFlg) {
		try {
			// reflesh has already handed the new rows to the dialog, so the row count below
			// reflects this search rather than the previous one.
			reflesh();

			// データなし
			if (dialog.ssJournal.getDataSource().getNumRows() == 0) {
				if (msgFlg) {
					// The no-data warning appears only when msgFlg is true. Either way, focus goes
					// back to the code field so the user can change the filter.
					super.showMessage(dialog, "W00100");
				}
				dialog.txtCode.requestFocus();
				return;
			}
			dialog.ssJournal.requestFocus();
		} catch (IOException e) {
			// An IOException from the servlet request is reported as E00009 against the dialog's
			// parent frame, and focus is left unchanged.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * データ検索
	 */
	void searchData() {
		// The no-argument form always shows the no-data warning.
		searchData(true);
	}

	/**
	 * 会社コードの取得
	 * 
	 * @return 会社コード
	 */
	public String getKaiCode() {
		// A null or empty company code falls back to the login user's company code, and that value
		// is then cached in kaiCode. For example, after setKaiCode(""), the next call stores and
		// returns the login company code.
		if (Util.isNullOrEmpty(kaiCode)) {
			kaiCode = super.getLoginUserCompanyCode();
		}
		return kaiCode;
	}

	/**
	 * 会社コードの設定
	 * 
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 各画面区分別のデータ取得
	 */
	private void setCondition() {
		// Selects the condition builder for the screen kind. BANK_ACCOUNT, PAMENTE_BANK_ACCOUNT,
		// PAMENTER and PAYEE_BANK_MST use serverName as the FLAG value. GL_SWK_HDR and any
		// unlisted kind add no conditions, so only START_CODE and END_CODE are sent.
		switch (gamenType) {
			case ACCOUNT_MST:
				setAccountMstCondition();
				break;
			case MKT_MST:
				setRemittancePurposeCondition();
				break;
			case BANK_ACCOUNT:
			case PAMENTE_BANK_ACCOUNT:
				setSearchCondition(serverName);
				break;
			case PAMENTER:
				setSearchCondition(serverName);
				break;
			case UPPER_DEP:
				setSearchDepartmentCondition();
				break;
			case DEPARTMENT:
				setSearchDepartmentCondition();
				break;
			case TRI_MST:
				setSearchTriCondition();
				break;
			case KMK_MST:
				setSearchKmkCondition();
				break;
			case CUR_MST:
				setSearchCurCondition();
				break;
			case PAYEE_BANK_MST:
				setSearchPayeeBankCondition(serverName);
				break;

		}
	}

	/**
	 * 参照ボタン押下時の表示メソッド
	 * 
	 * @throws IOException
	 */
	private void reflesh() throws IOException {

		// Conditions are added before request so that they go out in the same send as the code
		// range.
		setCondition();

		addSendValues("START_CODE", Util.avoidNull(startCode));
		addSendValues("END_CODE", Util.avoidNull(endCode));

		// A failed request is reported through errorHandler, and the method then continues reading
		// the result list.
		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
		}

		// 明細データ取得用の配列
		Vector cells = new Vector();
		// Each record is a List of field values. The switch below copies them, or combines them,
		// into the columns of one table row.
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		// row always equals cells.size(), so cells.add(row, colum) appends in result order.
		while (recordIte.hasNext()) {
			List dataList = (List) recordIte.next();
			Vector colum = new Vector();
			{
				// Any exception while building a row is swallowed, for example a record shorter
				// than the kind expects or a field that is not a String. The row is still added,
				// holding only the columns built before the failure. Kinds without a case, such as
				// GL_SWK_HDR, add empty rows.
				try {
					switch (gamenType) {
						case ACCOUNT_MST:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(2));
							break;
						case MKT_MST:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							break;
						case BANK_ACCOUNT:
						case PAMENTE_BANK_ACCOUNT:
							// 口座
							colum.add((String) dataList.get(0));
							// The bank-account kinds join fields 1 and 2 with a space, then turn
							// the deposit-type code in field 3 into a word followed by field 4.
							// For example, a record "001","A","B","2","123" gives "001", "A B",
							// and the C00397 word followed by " 123".
							colum.add((String) dataList.get(1) + " " + (String) dataList.get(2));
							colum.add(getWordByDepositType((String) dataList.get(3)) + " " + (String) dataList.get(4));
							break;
						case PAMENTER:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(2));
							colum.add((String) dataList.get(3));
							break;
						case DEPARTMENT:
							// The department kinds skip fields 0 and 2 and show fields 1, 3 and 4.
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(3));
							colum.add((String) dataList.get(4));
							break;
						case UPPER_DEP:
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(3));
							colum.add((String) dataList.get(4));
							break;
						case TRI_MST:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(2));
							break;
						case KMK_MST:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(2));
							break;
						case CUR_MST:
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1));
							colum.add((String) dataList.get(2));
							colum.add((String) dataList.get(3));
							colum.add((String) dataList.get(4));
							break;
						case PAYEE_BANK_MST:
							// Thirteen fields become nine columns. Two bank/branch pairs are
							// joined, at fields 1-2 and 8-9, and two deposit-type words with their
							// numbers are built, at fields 3-4 and 10-11.
							colum.add((String) dataList.get(0));
							colum.add((String) dataList.get(1) + " " + (String) dataList.get(2));
							colum.add(getWordByDepositType((String) dataList.get(3)) + " " + (String) dataList.get(4)); // 口座区分名称
							colum.add((String) dataList.get(5));
							colum.add((String) dataList.get(6));
							colum.add((String) dataList.get(7));
							colum.add((String) dataList.get(8) + " " + (String) dataList.get(9));
							colum.add(getWordByDepositType((String) dataList.get(10)) + " " + (String) dataList.get(11)); // 口座区分名称
							colum.add((String) dataList.get(12));
							break;
					}
				} catch (Exception e) {
				}
			}
			// データの設定
			cells.add(row, colum);
			row++;
		}

		// データ有無のチェック
		if (cells.size() == 0) {
			// Settle is enabled only when at least one row came back, so an empty table cannot be
			// settled.
			lockBtn(false);
		} else {
			lockBtn(true);
		}
		dialog.setDataList(cells);

	}

	/**
	 * 親画面に渡す通貨情報配列の取得
	 * 
	 * @return 通貨情報配列
	 */
	public String[] getCurrencyInfo() {

		// 現在の行を取得
		int numRow = dialog.ssJournal.getCurrentRow();

		// データ取得
		TableDataModel model = dialog.ssJournal.getDataView();

		// 戻り値配列の長さ設定
		int numClmn = numReferColumn > 0 ? //
		numReferColumn
				: dialog.ssJournal.getDataSource().getNumColumns();

		String result[] = new String[numClmn];
		for (int i = 0; i < numClmn; i++) {

			// 値取得
			result[i] = (String) model.getTableDataItem(numRow, i);

		}

		return result;
	}

	/**
	 * 親画面に渡す通貨情報配列の取得
	 * 
	 * @param clmn 渡す列数の制限
	 * @return 通貨情報配列
	 */
	public String[] getCurrencyInfo(int clmn) {
		// The limit is stored, so later calls to the no-argument form keep returning at most clmn
		// columns until it is reset.
		setNumReferColumn(clmn);
		return getCurrencyInfo();
	}

	/**
	 * 部門コードの条件
	 */
	private void setSearchDepartmentCondition() {
		// The department filters sent below are the values given to the setters, passed as they
		// are, so any setter not called sends null. The code text goes through convertPrm without
		// avoidNull, whereas both name fields get avoidNull first.
		String strKaiCode = getKaiCode();
		String strCode = dialog.txtCode.getText();
		String strNameS = dialog.txtAbbreviationName.getText();
		String strNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "DepNameSNameK");
		addSendValues("KaiCode", Util.avoidNull(strKaiCode));
		addSendValues("DpkSsk", dpkSsk);

		addSendValues("isIncludeDownDep", isIncludeDownDep); // 下位部門を含める（TRUE：含める FALSE：含めない）
		addSendValues("strUpDepCode", upDepCode);

		addSendValues("DpkLvl", dpkLvl);
		addSendValues("BaseDepCode", baseDepCode);
		addSendValues("BaseLvl", baseLvl);
		addSendValues("Code", StringUtil.convertPrm(strCode));

		addSendValues("NameS", StringUtil.convertPrm(Util.avoidNull(strNameS)));
		addSendValues("NameK", StringUtil.convertPrm(Util.avoidNull(strNameK)));
	}

	/**
	 * 取引先コードの条件
	 */
	private void setSearchTriCondition() {
		// Same three dialog fields as the department search, sent under business-partner key
		// names.
		String strKaiCode = getKaiCode();
		String strTriCode = dialog.txtCode.getText();
		String strTriNameS = dialog.txtAbbreviationName.getText();
		String strTriNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "TriCode");
		addSendValues("KaiCode", Util.avoidNull(strKaiCode));
		addSendValues("TriCode", StringUtil.convertPrm(strTriCode));

		addSendValues("TriNameS", StringUtil.convertPrm(Util.avoidNull(strTriNameS)));
		addSendValues("TriNameK", StringUtil.convertPrm(Util.avoidNull(strTriNameK)));
	}

	/**
	 * 科目コードの条件
	 */
	private void setSearchKmkCondition() {
		// Same pattern as the business-partner search, using account-code key names.
		String strKaiCode = getKaiCode();
		String strKmkCode = dialog.txtCode.getText();
		String strKmkNameS = dialog.txtAbbreviationName.getText();
		String strKmkNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "KmkCode");
		addSendValues("KaiCode", Util.avoidNull(strKaiCode));
		addSendValues("KmkCode", StringUtil.convertPrm(strKmkCode));

		addSendValues("KmkNameS", StringUtil.convertPrm(Util.avoidNull(strKmkNameS)));
		addSendValues("KmkNameK", StringUtil.convertPrm(Util.avoidNull(strKmkNameK)));
	}

	/**
	 * 通貨コードの条件
	 */
	private void setSearchCurCondition() {
		String strKaiCode = getKaiCode();
		String strCurCode = dialog.txtCode.getText();
		String strCurNameS = dialog.txtAbbreviationName.getText();
		String strCurNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "CurCode");
		addSendValues("KaiCode", Util.avoidNull(strKaiCode));
		addSendValues("CurCode", StringUtil.convertPrm(strCurCode));

		addSendValues("CurNameS", StringUtil.convertPrm(Util.avoidNull(strCurNameS)));
		addSendValues("CurNameK", StringUtil.convertPrm(Util.avoidNull(strCurNameK)));
		// sysDate comes from paramMap, so setParamMap must be called before a CUR_MST search;
		// otherwise paramMap is null and this line throws NullPointerException.
		addSendValues("sysDate", paramMap.get("sysDate"));

	}

	/**
	 * BS勘定科目コンマスタデータの条件
	 */
	private void setAccountMstCondition() {
		// This builder alone uses upper-case key names such as KAI_CODE and ACCOUNT_CODE.
		String strKaiCode = getKaiCode();
		String strAccountCode = dialog.txtCode.getText();
		String strAccountName = dialog.txtAbbreviationName.getText();
		String strAccountame_K = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "ACCOUNT_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("ACCOUNT_CODE", StringUtil.convertPrm(strAccountCode));

		addSendValues("ACCOUNT_NAME", StringUtil.convertPrm(Util.avoidNull(strAccountName)));
		addSendValues("ACCOUNT_NAME_K", StringUtil.convertPrm(Util.avoidNull(strAccountame_K)));
	}

	/**
	 * 取引区分マスタデータの条件
	 */
	private void setRemittancePurposeCondition() {
		// Only the code and search-name fields are sent. The abbreviation field and the company
		// code are not part of this condition.
		String strAccountCode = dialog.txtCode.getText();
		String strAccountName = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", "MKT_MST");
		addSendValues("MKT_CODE", StringUtil.convertPrm(strAccountCode));

		addSendValues("MKT_NAME", StringUtil.convertPrm(Util.avoidNull(strAccountName)));
	}

	/**
	 * 支払人口座に対する検索条件セット
	 * 
	 * @param flag 条件フラグ
	 */
	private void setSearchCondition(String flag) {
		String triCode = dialog.txtCode.getText();
		String triNameS = dialog.txtAbbreviationName.getText();
		String triNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", flag);
		// Uses the login company code directly rather than getKaiCode, so setKaiCode has no effect
		// on the account and payer kinds.
		addSendValues("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));
		addSendValues("Code", StringUtil.convertPrm(triCode));

		addSendValues("NameS", StringUtil.convertPrm(Util.avoidNull(triNameS)));
		addSendValues("NameK", StringUtil.convertPrm(Util.avoidNull(triNameK)));
	}

	/**
	 * 支払い先銀行口座に対する検索条件セット
	 * 
	 * @param flag 条件フラグ
	 */
	private void setSearchPayeeBankCondition(String flag) {
		String pbCode = dialog.txtCode.getText();
		String pbNameS = dialog.txtAbbreviationName.getText();
		String pbNameK = dialog.txtNameForSearch.getText();

		addSendValues("FLAG", flag);
		// triCode is read from paramMap, so setParamMap must be called before a PAYEE_BANK_MST
		// search.
		addSendValues("triCode", paramMap.get("triCode"));
		addSendValues("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));
		addSendValues("Code", StringUtil.convertPrm(pbCode));

		addSendValues("NameS", StringUtil.convertPrm(Util.avoidNull(pbNameS)));
		addSendValues("NameK", StringUtil.convertPrm(Util.avoidNull(pbNameK)));
	}

	/**
	 * @return 参照列数
	 */
	public int getNumReferColumn() {
		return numReferColumn;
	}

	/**
	 * @param numReferColumn 参照列数
	 */
	public void setNumReferColumn(int numReferColumn) {
		this.numReferColumn = numReferColumn;
	}

	/**
	 * @return endCode
	 */
	public String getEndCode() {
		return endCode;
	}

	/**
	 * @param endCode セットする endCode
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * @return startCode
	 */
	public String getStartCode() {
		return startCode;
	}

	/**
	 * @param startCode セットする startCode
	 */
	public void setStartCode(String startCode) {
		this.startCode = startCode;
	}

	/**
	 * @param serverName セットする serverName
	 */
	public void setServerName(String serverName) {
		// serverName becomes the FLAG value for the bank-account, payer and payee-bank kinds.
		this.serverName = serverName;
	}

	/**
	 * @param dpkSsk セットする dpkSsk
	 */
	public void setDpkSsk(String dpkSsk) {
		this.dpkSsk = dpkSsk;
	}

	/**
	 * @param dpkLvl セットする dpkLvl
	 */
	public void setDpkLvl(String dpkLvl) {
		this.dpkLvl = dpkLvl;
	}

	/**
	 * @param upDepCode セットする upDepCode
	 */
	public void setUpDepCode(String upDepCode) {
		this.upDepCode = upDepCode;
	}

	/**
	 * @param isIncludeDownDep セットする isIncludeDownDep
	 */
	public void setIsIncludeDownDep(String isIncludeDownDep) {
		this.isIncludeDownDep = isIncludeDownDep;
	}

	/**
	 * @param baseDepCode セットする baseDepCode
	 */
	public void setBaseDepCode(String baseDepCode) {
		this.baseDepCode = baseDepCode;
	}

	/**
	 * @param baseLvl セットする baseLvl
	 */
	public void setBaseLvl(String baseLvl) {
		this.baseLvl = baseLvl;
	}

	/**
	 * @param paramMap セットする paramMap
	 */
	public void setParamMap(Map<String, String> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * 口座情報種別より名称を取得
	 * 
	 * @param kbn
	 * @return 名称
	 */
	private String getWordByDepositType(String kbn) {
		// Deposit types "1", "2" and "3" map to fixed word IDs. Any other value, including null,
		// gets C00368, because the literal is the receiver of equals.
		if ("1".equals(kbn)) {
			return getWord("C00463");// 当座
		} else if ("2".equals(kbn)) {
			return getWord("C00397");// 普通
		} else if ("3".equals(kbn)) {
			return getWord("C00045");// 貯蓄
		}
		return getWord("C00368");// その他
	}

	/**
	 * @param code
	 */
	public void setCode(String code) {
		// Presets only the code filter field; the name filters are still read from the dialog as
		// typed.
		dialog.txtCode.setValue(code);
	}
}
