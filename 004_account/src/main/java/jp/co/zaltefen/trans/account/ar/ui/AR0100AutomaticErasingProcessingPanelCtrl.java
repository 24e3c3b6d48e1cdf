/*
 * Loads two lists from the servlet, incoming payments and outstanding balances, and reshapes each
 * record into a fixed-position row vector. It shows them in two tables with check boxes, links
 * payments to balances by automatic matching or manual selection, and posts the checked rows back
 * to the same servlet. billDataList is the master balance list; billViewDataList holds filtered
 * copies whose last element is the row's master index, so saveViewDataToBillDataList must copy
 * view edits back before any code reads the master. Check box listeners do nothing while
 * onCbxLisner is false, so rebuilds can set boxes without re-entering the handlers. sumTotal
 * recomputes the footer totals after every change.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 自動消込処理クラス
 */
public class AR0100AutomaticErasingProcessingPanelCtrl extends TPanelCtrlBase {

	/** 末尾コード一覧サーブレット名 */
	public static final String FINDNM_SERVLET = "ARCodeRefServlet";

	/** 対象サーブレット名 */
	public static final String TARGET_SERVLET = "AR0100AutomaticErasingServlet";

	/** プログラムIDを取得 */
	protected String prgID = getProgramCode();

	/** 自動消込画面 */
	protected AR0100AutomaticErasingProcessingPanel panel;

	/** 入金情報リスト */
	protected Vector<Vector<Object>> cashInDataList = new Vector<Vector<Object>>();

	/** 残情報リスト */
	protected Vector<Vector<Object>> billDataList = new Vector<Vector<Object>>();

	/** 残情報リスト（表示用） */
	protected Vector<Vector<Object>> billViewDataList = new Vector<Vector<Object>>();

	/** 基軸貨通貨の小数点以下桁数を取得 */
	protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

	/** 振替限度金額（少数） */
	protected BigDecimal startDeffKin = BigDecimal.ZERO;

	/** 振替限度金額（多数） */
	protected BigDecimal endDeffKin = BigDecimal.ZERO;

	/** 条件Map */
	protected Map<String, Object> searchCondition = new TreeMap<String, Object>();

	/** 自動消込フラグ（判断1） */
	protected boolean isCheckedAutoKey1;

	/** 自動消込フラグ（判断2） */
	protected boolean isCheckedAutoKey2;

	/** 自動消込フラグ（判断3） */
	protected boolean isCheckedAutoKey3;

	/** 入金ＣＢＸリスナーのンオフ */
	protected boolean onCbxLisner = true;

	/** 入金ＣＢＸリスナー */
	protected ItemListener cashinCbxListener = new ItemListener() {

		// Runs when a payment-row check box toggles. The TCheckBox index is the row number given
		// to the box in buildCashInSpread, so it indexes cashInDataList directly.
		public void itemStateChanged(ItemEvent e) {

			if (!onCbxLisner) {
				return;
			}

			TCheckBox cbx = (TCheckBox) e.getSource();

			int rowNo = cbx.getIndex();
			changedCashInCheck(rowNo, cbx.isSelected());
		}
	};

	/** 入金ＣＢＸ認容リスナー */
	protected ItemListener cashinStuCbxListener = new ItemListener() {

		// Same gating as the first column, but it only records the second flag through
		// changedCashInStudyCheck and has no further effects.
		public void itemStateChanged(ItemEvent e) {

			if (!onCbxLisner) {
				return;
			}

			TCheckBox cbx = (TCheckBox) e.getSource();

			int rowNo = cbx.getIndex();
			changedCashInStudyCheck(rowNo, cbx.isSelected());
		}
	};

	/** 残ＣＢＸリスナー */
	protected ItemListener ssBillCbxListener = new ItemListener() {

		// The index is a row of billViewDataList, the filtered view, not of billDataList;
		// changedBillCheck maps it back through the row's stored master index.
		public void itemStateChanged(ItemEvent e) {

			if (!onCbxLisner) {
				return;
			}

			TCheckBox cbx = (TCheckBox) e.getSource();
			int rowNo = cbx.getIndex();

			changedBillCheck(rowNo, cbx.isSelected());
		}
	};

	/**
	 * 初期化
	 */
	public AR0100AutomaticErasingProcessingPanelCtrl() {
		// The panel is created before init because init reaches its widgets; any exception from
		// init is reported here, so construction still completes with a usable panel.
		panel = new AR0100AutomaticErasingProcessingPanel(this);
		try {
			init();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 自動消込、初期化
	 * @throws IOException
	 */
	protected void init() throws IOException {

		// The "init" request only loads the two transfer limits; if it fails, every button and
		// entry field is disabled and the rest of init is skipped.
		super.addSendValues("flag", "init");

		if (!super.request(TARGET_SERVLET)) {
			lockBtnAll(false);
			errorHandler(panel.getParentFrame());
			return;
		}

		// The limits come back as strings; a missing or non-numeric value makes new BigDecimal
		// throw, and the constructor's catch reports it.
		Map infoMap = super.getResult();

		startDeffKin = new BigDecimal((String) infoMap.get("strKin"));

		endDeffKin = new BigDecimal((String) infoMap.get("endKin"));

		// At this point billDataList and cashInDataList are empty, so the combos get only their
		// heading item and both tables are built empty.
		setupFilterBox(); // 条件comboBox設定

		buildCashInSpread();// 入金情報スプレッド構築

		buildBillSpread();// 残情報スプレッド構築
	}

	/**
	 * 画面上ボタン全部ロック
	 * @param lockUnEnable
	 */
	protected void lockBtnAll(boolean lockUnEnable) {
		// true enables and false disables every search, action and filter control at once; in this
		// class it is called only with false, after a failed init request.
		panel.btnSearch.setEnabled(lockUnEnable);// 検索
		panel.btnAutomaticErasing.setEnabled(lockUnEnable);// 自動消込
		panel.btnManualErasing.setEnabled(lockUnEnable);// 手動消し込み
		panel.btnSettle.setEnabled(lockUnEnable);// 確定

		panel.ctrlCashInAcceptNumber.setEnabled(lockUnEnable);// 入金伝票番号
		panel.ctrlAppropriateDepartment.setEnabled(lockUnEnable);// 対象部門
		panel.dtCashInDueDate.setEnabled(lockUnEnable);// 入金期日

		panel.chkNotYetErasing.setEnabled(lockUnEnable);// 未消込
		panel.chkErasingFinish.setEnabled(lockUnEnable);// 消込済
		panel.rdoSortKey1.setEnabled(lockUnEnable);// 借方マスタ取引先
		panel.rdoSortKey2.setEnabled(lockUnEnable);// 借方マスタ部門
		panel.rdoSortKey3.setEnabled(lockUnEnable);// 貸方マスタ取引先

		panel.chkAutomaticErasingKey1.setEnabled(lockUnEnable);// 借方マスタ取引先
		panel.chkAutomaticErasingKey2.setEnabled(lockUnEnable);// 借方マスタ部門
		panel.chkAutomaticErasingKey3.setEnabled(lockUnEnable);// 貸方マスタ取引先

		panel.cmbSqueezeCondition1.setEnabled(lockUnEnable);// 絞り込み条件1
		panel.cmbSqueezeCondition2.setEnabled(lockUnEnable);// 絞り込み条件2
		panel.cmbSqueezeCondition3.setEnabled(lockUnEnable);// 絞り込み条件3
	}

	/**
	 * 検索実行
	 */
	protected void doSearch() {
		try {
			if (!checkPanel()) {
				return;
			}

			// The condition map is rebuilt from the screen on every search and kept in
			// searchCondition, because settle later reads chkErasing, cashInAcceptNumber and
			// cashInDueDate from it, so settle uses the values of the last search, not the current
			// screen.
			searchCondition = getConditionMap();
			searchCondition.put("KaiCode", getLoginUserCompanyCode());
			searchCondition.put("UserID", getLoginUserID());
			searchCondition.put("PrgID", prgID);

			// Both searches send the same map; each overwrites its "flag" entry before sending,
			// and a failed request throws TRequestException into the catch below.
			executeCashInSearch();// 入金情報検索実行
			executeBillSearch();// 残情報検索実行

			// データがなければ、各ボタンをロック
			boolean isExistData = !cashInDataList.isEmpty() && !billDataList.isEmpty();

			// Actions are enabled only when both lists have rows; for example, payments found with
			// no balances leaves erasing, settle and filters disabled and shows the warning.
			panel.btnAutomaticErasing.setEnabled(isExistData);// 自動消込
			panel.btnManualErasing.setEnabled(isExistData);// 手動消込
			panel.btnSettle.setEnabled(isExistData);// 確定

			panel.cmbSqueezeCondition1.setEnabled(isExistData);// 絞り込み条件1
			panel.cmbSqueezeCondition2.setEnabled(isExistData);// 絞り込み条件2
			panel.cmbSqueezeCondition3.setEnabled(isExistData);// 絞り込み条件3

			if (!isExistData) {
				showMessage(panel, "W00100");
				return;
			}

			// 集計
			sumTotal();

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 検索を行い前のチェック
	 *
	 * @return false:検索を行わない
	 */
	protected boolean checkPanel() {
		// A search needs a payment slip number and at least one of the two erasing-state boxes;
		// each failure shows a message and moves focus to the missing input.
		if (Util.isNullOrEmpty(panel.ctrlCashInAcceptNumber.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C02438" });
			panel.ctrlCashInAcceptNumber.requestTextFocus();// フォーカス
			return false;
		}

		if (!panel.chkErasingFinish.isSelected() && !panel.chkNotYetErasing.isSelected()) {
			super.showMessage(panel, "I00002", new Object[] { "C01173" });

			panel.chkErasingFinish.requestFocus();// フォーカス
			return false;
		}

		return true;
	}

	/**
	 * 入金情報検索実行
	 * @throws TException
	 * @throws IOException
	 */
	protected void executeCashInSearch() throws TException, IOException {
		// Overwriting "flag" in the shared map means searchCondition keeps "findBillData" after a
		// full search.
		searchCondition.put("flag", "findCashInData"); // 実行処理

		super.addSendValues(searchCondition);

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		// 検索結果取得
		cashInDataList = getOutPutCashInData(super.getResultList());
		// The new list replaces the old one entirely, so any unsaved payment checks from before
		// the search are discarded.
		buildCashInSpread(); // 入金情報構築
	}

	/**
	 * 残情報検索実行
	 * @throws TException
	 * @throws IOException
	 */
	protected void executeBillSearch() throws TException, IOException {
		searchCondition.put("flag", "findBillData"); // 実行処理

		super.addSendValues(searchCondition);

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		// 検索結果取得
		Vector<Vector<Object>> cells = getOutPutBillData(super.getResultList());
		billDataList = cells;
		// Vector.clone is shallow, so this view shares the master's row vectors until
		// buildBillSpread replaces it with per-row copies in filterBillSpread.
		billViewDataList = (Vector<Vector<Object>>) cells.clone();// 残情報表示用ディフェンスコピー

		// Combos are refilled from the new data before buildBillSpread, which reads their selected
		// indexes to filter the view.
		setupFilterBox(); // 条件comboBox設定
		buildBillSpread();// 残情報スプレッド構築
	}

	/**
	 * 条件視覚box設定
	 */
	protected void setupFilterBox() {

		TComboBox tcSqueezeCondition1 = panel.cmbSqueezeCondition1;
		TComboBox tcSqueezeCondition2 = panel.cmbSqueezeCondition2;
		TComboBox tcSqueezeCondition3 = panel.cmbSqueezeCondition3;

		// Raised only while the combo items are being replaced and lowered again at the end of
		// this method.
		panel.isItemSetFlag = true;

		// 繰返溶解
		tcSqueezeCondition1.removeAllItems();
		tcSqueezeCondition2.removeAllItems();
		tcSqueezeCondition3.removeAllItems();

		// 区分追加
		tcSqueezeCondition1.addItem(getWord("C02514"));
		// Index 0 of each combo is this heading word, which filterBillSpread treats as no filter
		// for that combo.
		tcSqueezeCondition2.addItem(getWord("C02515"));
		tcSqueezeCondition3.addItem(getWord("C02516"));

		// Sets drop duplicate names, so each distinct value appears once; HashSet iteration order
		// is unspecified, so the entries after the heading are not sorted.
		Set<String> iraiList = new HashSet<String>();
		Set<String> triList = new HashSet<String>();
		Set<String> bmnList = new HashSet<String>();

		// Balance columns 1, 2 and 6 fill combos 1, 2 and 3; filterBillSpread compares against the
		// same three columns.
		for (int i = 0; i < billDataList.size(); i++) {
			// 借方マスタ取引先
			iraiList.add((String) billDataList.get(i).get(1));
			// 貸方マスタ取引先
			triList.add((String) billDataList.get(i).get(2));
			// 借方マスタ部門
			bmnList.add((String) billDataList.get(i).get(6));
		}

		for (String name : iraiList) {
			tcSqueezeCondition1.addItem(name);
		}
		for (String name : triList) {
			tcSqueezeCondition2.addItem(name);
		}
		for (String name : bmnList) {
			tcSqueezeCondition3.addItem(name);
		}

		panel.isItemSetFlag = false;

	}

	/**
	 * 残情報戻り値データ整理
	 * @param recordData
	 * @return 処理後データ
	 */
	protected Vector<Vector<Object>> getOutPutBillData(List<List<String>> recordData) {

		// Each server record is a list of strings read by position and becomes a 27-element row:
		// positions 0 to 23 as labelled, then the formatted erasing amount, the raw link key, and
		// the record's index as the last element. Server positions 20 and 21 are not read; row
		// positions 20 and 21 are flags built here.
		Vector<Vector<Object>> cells = new Vector<Vector<Object>>();

		int row = 0;
		for (Iterator ite = recordData.iterator(); ite.hasNext();) {

			List dataIte = (List) ite.next();
			Vector<Object> colum1 = new Vector<Object>();

			// A balance arrives checked when its first server field, the payment link number, is
			// non-empty; that same value is stored again at positions 17 and 25.
			boolean isCheck = !Util.isNullOrEmpty(dataIte.get(0));// 0:入金仕訳データ連携TIreki
			colum1.add(isCheck);// 0:チェックボックス

			String iRAI_NAME = Util.avoidNull(dataIte.get(1));
			colum1.add(iRAI_NAME);// 1:借方マスタ取引先

			String tRI_NAME_S = Util.avoidNull(dataIte.get(2));
			colum1.add(tRI_NAME_S);// 2:貸方マスタ取引先

			String objuNDER_CASE_CASH = (String) dataIte.get(3);
			// Amounts are parsed as double, with empty treated as 0, and stored as display strings
			// formatted to baseDigit decimals; toBigDecimal later parses them back after removing
			// commas.
			double uNDER_CASE_CASH = Util.isNullOrEmpty(objuNDER_CASE_CASH) ? 0 : Double.parseDouble(objuNDER_CASE_CASH);
			colum1.add(NumberFormatUtil.formatNumber(uNDER_CASE_CASH, baseDigit));// 3:残金額

			String objhAVE_CASE_CASH = (String) dataIte.get(4);
			double hAVE_CASE_CASH = Util.isNullOrEmpty(objhAVE_CASE_CASH) ? 0 : Double.parseDouble(objhAVE_CASE_CASH);
			colum1.add(NumberFormatUtil.formatNumber(hAVE_CASE_CASH, baseDigit));// 4:消込金額

			// formatDate returns an empty string when the date cannot be parsed.
			String zAN_AR_DATE = formatDate(Util.avoidNull(dataIte.get(5)));
			colum1.add(zAN_AR_DATE);// 5:入金期日

			String dEP_NAME = Util.avoidNull(dataIte.get(6));
			colum1.add(dEP_NAME);// 6 部門（収益）

			String zAN_TRI_CODE = Util.avoidNull(dataIte.get(7));
			colum1.add(zAN_TRI_CODE);// 7取引先コード

			String zAN_SEI_NO = Util.avoidNull(dataIte.get(8));
			colum1.add(zAN_SEI_NO);// 8発生時伝票番号

			String zAN_SEI_DEN_DATE = formatDate(Util.avoidNull(dataIte.get(9)));
			colum1.add(zAN_SEI_DEN_DATE);// 9 発生時伝票日付

			String zAN_SEI_DEN_NO = Util.avoidNull(dataIte.get(10));
			colum1.add(zAN_SEI_DEN_NO);// 10発生伝票番号

			String zAN_SEI_GYO_NO = Util.avoidNull(dataIte.get(11));
			colum1.add(zAN_SEI_GYO_NO);// 11発生伝票行番号

			String kMK_NAME_S = Util.avoidNull(dataIte.get(12));
			colum1.add(kMK_NAME_S);// 12 科目（収益）

			String sWK_CBK_CODE = Util.avoidNull(dataIte.get(13));
			colum1.add(sWK_CBK_CODE);// 13金融機関コード

			String bNK_NAME_S = Util.avoidNull(dataIte.get(14));
			String bNK_STN_NAME_S = Util.avoidNull(dataIte.get(15));
			// Bank and branch names are joined with a single space, so two empty names give one
			// space.
			colum1.add(bNK_NAME_S + " " + bNK_STN_NAME_S); // 14金融機関名 支店名

			String zAN_DEP_CODE = Util.avoidNull(dataIte.get(16));
			colum1.add(zAN_DEP_CODE); // 15部門コード

			String zAN_KMK_CODE = Util.avoidNull(dataIte.get(17));
			colum1.add(zAN_KMK_CODE); // 16科目コード

			String zAN_NYU_UTK_NO = Util.avoidNull(dataIte.get(0));
			colum1.add(zAN_NYU_UTK_NO);// 17入金仕訳データ連携TIreki

			String zAN_NYU_GYO_NO = Util.avoidNull(dataIte.get(18));
			colum1.add(zAN_NYU_GYO_NO);// 18入金仕訳データ連携RIreki

			String nYU_TESU_KBN = Util.avoidNull(dataIte.get(19));
			colum1.add(nYU_TESU_KBN);// 19手数料区分

			// The manual flag always starts at "0"; the auto flag at 21 is "1" only for balances
			// that arrived linked, which the style methods and settle use.
			colum1.add("0");// 20手動変更フラグ
			String tempFlag;

			if (isCheck) {
				tempFlag = "1";
			} else {
				tempFlag = "0";
			}
			colum1.add(tempFlag);// 21自動変更フラグ

			String zAN_HKM_CODE = Util.avoidNull(dataIte.get(22));
			colum1.add(zAN_HKM_CODE);// 22補助科目コード

			String zAN_UKM_CODE = Util.avoidNull(dataIte.get(23));
			colum1.add(zAN_UKM_CODE);// 23内訳科目コード

			// 残情報議長データ追加
			colum1.add(NumberFormatUtil.formatNumber(hAVE_CASE_CASH, baseDigit));

			colum1.add(zAN_NYU_UTK_NO);

			// Rows are appended in order, so this stored position equals the row's index in the
			// returned list, which saveViewDataToBillDataList relies on.
			colum1.add(row);// 末尾に当初データ位置保存

			cells.add(row, colum1);

			row++;
		}

		return cells;
	}

	/**
	 * 入金情報戻り値データ整理
	 * @param recordData
	 * @return 入金情報データ
	 */
	protected Vector<Vector<Object>> getOutPutCashInData(List<List<String>> recordData) {

		// Each payment record becomes a 17-element row: positions 0 to 14 as labelled, position 15
		// the fee restore value, and position 16 the raw first server field.
		Vector<Vector<Object>> cells = new Vector<Vector<Object>>();

		int row = 0;
		for (Iterator ite = recordData.iterator(); ite.hasNext();) {

			List dataIte = (List) ite.next();

			// 1行データ追加用
			Vector<Object> colum = new Vector<Object>();

			// Only the exact string "1" counts as checked; null, empty or any other value gives
			// false.
			boolean isCheck1 = Util.avoidNull(dataIte.get(0)).equals("1"); // 0手動↓チェックフラグ
			colum.add(isCheck1); // 0↓チェックフラグ(CBX)

			boolean isCheck2 = Util.avoidNull(dataIte.get(1)).equals("1"); // 1認容フラグ
			colum.add(isCheck2); // 1認容フラグ(CBX)

			String nYU_IRAI_NAME = Util.avoidNull(dataIte.get(2)); // 2依頼者名
			colum.add(nYU_IRAI_NAME); // 2依頼者名

			String objnYU_KIN = (String) dataIte.get(3); // 3入金額
			// A non-numeric amount makes Double.parseDouble throw NumberFormatException, which
			// reaches doSearch's catch.
			double nYU_KIN = Util.isNullOrEmpty(objnYU_KIN) ? 0 : Double.parseDouble(objnYU_KIN);
			colum.add(NumberFormatUtil.formatNumber(nYU_KIN, baseDigit));

			String objnYU_TESU_KIN = (String) dataIte.get(4); // 4手数料
			double nYU_TESU_KIN = Util.isNullOrEmpty(objnYU_TESU_KIN) ? 0 : Double.parseDouble(objnYU_TESU_KIN);
			colum.add(NumberFormatUtil.formatNumber(nYU_TESU_KIN, baseDigit));

			String nYU_KANJYO_DATE = formatDate(Util.avoidNull(dataIte.get(5)));
			colum.add(nYU_KANJYO_DATE); // 5勘定日

			String nYU_CBK_CODE = Util.avoidNull(dataIte.get(6));
			colum.add(nYU_CBK_CODE); // 6出金口座

			String bNK_NAME_S = Util.avoidNull(dataIte.get(7));
			String bNK_STN_NAME_S = Util.avoidNull(dataIte.get(8));
			colum.add(bNK_NAME_S + " " + bNK_STN_NAME_S); // 7金融機関名 支店名

			String nYU_SMK_BNK_NAME = Util.avoidNull(dataIte.get(9));
			colum.add(nYU_SMK_BNK_NAME); // 8先方金融機関

			String nYU_SMK_STN_NAME = Util.avoidNull(dataIte.get(10));
			colum.add(nYU_SMK_STN_NAME); // 9先方支店

			String nYU_TRI_CODE = Util.avoidNull(dataIte.get(11));
			colum.add(nYU_TRI_CODE); // 10取引先コード

			String nYU_UTK_NO = Util.avoidNull(dataIte.get(12));
			colum.add(nYU_UTK_NO); // 11入金仕訳データ連携TIreki

			String nYU_GYO_NO = Util.avoidNull(dataIte.get(13));
			colum.add(nYU_GYO_NO); // 12入金仕訳データ連携RIreki

			// Rows that arrive checked get auto flag "1", so they style as auto-linked and
			// unchecking them releases their linked balances.
			colum.add("0");// 13手動変更フラグ

			colum.add(isCheck1 ? "1" : "0");// 14自動変更フラグ

			// Position 15 is the fee value editedCashInSpread restores when a new fee exceeds the
			// amount; it is updated after each accepted edit.
			colum.add(NumberFormatUtil.formatNumber(nYU_TESU_KIN, baseDigit));// 手数料初期データ

			colum.add(Util.avoidNull(dataIte.get(0)));// 0手動フラグ

			cells.add(row, colum);

			row++;
		}

		return cells;
	}

	/**
	 * 入金情報スプレッド構築
	 */
	protected void buildCashInSpread() {

		// editedCashInSpread later reads rows back through this data source's cells, while
		// sumTotal and the other handlers read cashInDataList.
		TTable ssJournalCashInData = panel.ssJournalCashInData;

		JCVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(cashInDataList);

		ds.setNumRows(cashInDataList.size());
		// The column count comes from the panel constant rather than the row size, because each
		// row also carries hidden values beyond the shown columns.
		ds.setNumColumns(AR0100AutomaticErasingProcessingPanel.cashInColumnSize);

		ssJournalCashInData.setDataSource(ds);

		// cbx構築
		for (int i = 0; i < cashInDataList.size(); i++) {
			// New boxes are created on every rebuild. Their selected state is set before the
			// listeners are attached, so this initial setSelected cannot fire the handlers.
			TCheckBox checkBox = new TCheckBox(i);
			checkBox.setOpaque(false);

			TCheckBox checkBoxStu = new TCheckBox(i);
			checkBoxStu.setOpaque(false);

			checkBox.setSelected((Boolean) cashInDataList.get(i).get(0));
			checkBoxStu.setSelected((Boolean) cashInDataList.get(i).get(1));

			// リスナー追加
			checkBox.addItemListener(cashinCbxListener);
			checkBoxStu.addItemListener(cashinStuCbxListener);

			checkBox.setHorizontalAlignment(TCheckBox.CENTER);
			checkBoxStu.setHorizontalAlignment(TCheckBox.CENTER);

			ssJournalCashInData.setComponent(i, 0, checkBox);
			ssJournalCashInData.setComponent(i, 1, checkBoxStu);
		}

		// スタイル構築
		buildCashInSpreadStyle();
	}

	/**
	 * 残情報スプレッド構築
	 */
	protected void buildBillSpread() {

		// Filtering runs first, so the table and the check box indexes refer to billViewDataList
		// rows, not master rows.
		filterBillSpread();

		TTable ssJournalBillData = panel.ssJournalBillData;

		JCVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(billViewDataList);

		ds.setNumRows(billViewDataList.size());
		ds.setNumColumns(AR0100AutomaticErasingProcessingPanel.billColumnSize);

		ssJournalBillData.setDataSource(ds);

		// cbx構築
		for (int i = 0; i < billViewDataList.size(); i++) {
			TCheckBox checkBox = new TCheckBox(i);
			checkBox.setOpaque(false);
			checkBox.setHorizontalAlignment(TCheckBox.CENTER);

			// equals(true) autoboxes the literal, so only a Boolean true value in column 0 checks
			// the box.
			if (billViewDataList.get(i).get(0).equals(true)) {
				checkBox.setSelected(true);
			}

			// リスナー追加
			checkBox.addItemListener(ssBillCbxListener);
			ssJournalBillData.setComponent(i, 0, checkBox);
		}

		// スタイル構築
		buildBillSpreadStyle();
	}

	/**
	 * 絞込条件でスプレッド絞込
	 */
	protected void filterBillSpread() {

		// A selected index of 0 means the heading is chosen and that condition is skipped.
		int index1 = panel.cmbSqueezeCondition1.getSelectedIndex();
		int index2 = panel.cmbSqueezeCondition2.getSelectedIndex();
		int index3 = panel.cmbSqueezeCondition3.getSelectedIndex();

		String iraiName = "";

		String triName = "";

		String bmnName = "";

		if (index1 != 0) {
			iraiName = (String) panel.cmbSqueezeCondition1.getSelectedItem();
		}

		if (index2 != 0) {
			triName = (String) panel.cmbSqueezeCondition2.getSelectedItem();
		}

		if (index3 != 0) {
			bmnName = (String) panel.cmbSqueezeCondition3.getSelectedItem();
		}

		// Each kept row is copied element by element, so view edits do not reach billDataList
		// until saveViewDataToBillDataList copies them back. For example, with combo 1 on "A",
		// only rows whose column 1 equals "A" are kept, each still ending with its master index.
		billViewDataList = new Vector<Vector<Object>>();

		for (int i = 0; i < billDataList.size(); i++) {
			Vector<Object> cellsTemp = billDataList.get(i);

			String iraiNameTemp = (String) cellsTemp.get(1);
			String triNameTemp = (String) cellsTemp.get(2);
			String bmnNameTemp = (String) cellsTemp.get(6);

			// A row is kept only when all three conditions pass, each by exact string match or by
			// its combo being at index 0.
			boolean isRightData1 = iraiNameTemp.equals(iraiName) || (index1 == 0);
			boolean isRightData2 = triNameTemp.equals(triName) || (index2 == 0);
			boolean isRightData3 = bmnNameTemp.equals(bmnName) || (index3 == 0);

			if (isRightData1 && isRightData2 && isRightData3) {
				Vector<Object> colum = new Vector<Object>();

				for (int j = 0; j < cellsTemp.size(); j++) {
					Object objTemp = cellsTemp.get(j);
					colum.add(j, objTemp);
				}

				billViewDataList.add(colum);
			}
		}
	}

	/**
	 * 入金情報スプレッドスタイル構築
	 */
	protected void buildCashInSpreadStyle() {
		// Listeners are switched off because the per-row style method calls setSelected on the
		// boxes.
		panel.setupCashInSpreadStyle();

		onCbxLisner = false;

		for (int i = 0; i < cashInDataList.size(); i++) {
			// With isDefault false, rows that have neither flag keep the style from
			// setupCashInSpreadStyle instead of being set to the default model.
			buildCashInSpreadStyle(i, false);// スタイル設定
		}

		onCbxLisner = true;
	}

	/**
	 * 入金情報スプレッドスタイル構築(一列)
	 */
	protected void buildCashInSpreadStyle(int row) {
		// The single-row version passes true so an unflagged row is reset to the default model,
		// which changedCashInCheck needs after a row is unchecked.
		onCbxLisner = false;
		buildCashInSpreadStyle(row, true);
		onCbxLisner = true;
	}

	/**
	 * 入金情報スプレッドスタイル構築
	 */
	protected void buildCashInSpreadStyle(int row, boolean isDefault) {

		Vector<Object> cellsNyuDateObject = cashInDataList.get(row);
		// チェックセルセッテイ
		TCheckBox cashinCbx = (TCheckBox) panel.ssJournalCashInData.getComponent(row, 0);
		cashinCbx.setSelected((Boolean) cellsNyuDateObject.get(0));

		TCheckBox cashinCbxSt = (TCheckBox) panel.ssJournalCashInData.getComponent(row, 1);
		cashinCbxSt.setSelected((Boolean) cellsNyuDateObject.get(1));
		// The second box starts disabled and is enabled only for rows whose manual or auto flag is
		// set.
		cashinCbxSt.setEnabled(false);

		// Manual is tested before auto; the setters in this class never set both flags to "1" on
		// the same row.
		if (cellsNyuDateObject.get(13).equals("1")) {
			// 手動変更の場合、普通モデルセッテイ
			cashinCbxSt.setEnabled(true);

			for (int col = 0; col < panel.manuCashInModel.length; col++) {
				panel.ssJournalCashInData.setCellStyle(row, col, panel.manuCashInModel[col]);
			}

		} else if (cellsNyuDateObject.get(14).equals("1")) {
			// 自動変更の場合、自動モデルセッテイ
			cashinCbxSt.setEnabled(true);

			for (int col = 0; col < panel.autoCashInModel.length; col++) {
				panel.ssJournalCashInData.setCellStyle(row, col, panel.autoCashInModel[col]);
			}
		} else {
			// 初期化の場合、初期モデルセッテイ
			if (isDefault) {
				for (int col = 0; col < panel.defaCashInModel.length; col++) {
					panel.ssJournalCashInData.setCellStyle(row, col, panel.defaCashInModel[col]);
				}
			}
		}

	}

	/**
	 * 残情報スプレッドスタイル設定
	 */
	protected void buildBillSpreadStyle() {
		// Styles are applied per view row with listeners off, for the same reason as the payment
		// table.
		panel.setupBillSpreadStyle();

		onCbxLisner = false;

		for (int i = 0; i < billViewDataList.size(); i++) {
			buildBillSpreadStyle(i, false);
		}

		onCbxLisner = true;
	}

	/**
	 * 残情報スプレッドスタイル設定（一列）
	 */
	protected void buildBillSpreadStyle(int row) {
		onCbxLisner = false;
		buildBillSpreadStyle(row, true);
		onCbxLisner = true;
	}

	/**
	 * 残情報スプレッドスタイル設定
	 */
	protected void buildBillSpreadStyle(int row, boolean isDefault) {

		// チェックスタイル設定
		TCheckBox billCbx = (TCheckBox) panel.ssJournalBillData.getComponent(row, 0);

		Vector<Object> cellsZanViewDateObject = billViewDataList.get(row);

		// Manual rows stay editable, while auto-linked rows get a disabled box, so an auto-linked
		// balance can only be released by unchecking its payment row.
		if (cellsZanViewDateObject.get(20).equals("1")) {

			// 手動変更の場合、ゴゼン背景色ニ設定

			billCbx.setEnabled(true);

			for (int col = 0; col < panel.manuBillModel.length; col++) {
				panel.ssJournalBillData.setCellStyle(row, col, panel.manuBillModel[col]);
			}

		} else if (cellsZanViewDateObject.get(21).equals("1")) {
			// 自動変更の場合、オレンジ背景色ニ設定

			billCbx.setEnabled(false);

			for (int col = 0; col < panel.autoBillModel.length; col++) {
				panel.ssJournalBillData.setCellStyle(row, col, panel.autoBillModel[col]);
			}
		} else {
			// 初期設定の場合、初期的背景色ニ設定
			if (isDefault) {
				billCbx.setEnabled(true);

				for (int col = 0; col < panel.defaBillModel.length; col++) {
					panel.ssJournalBillData.setCellStyle(row, col, panel.defaBillModel[col]);
				}
			}
		}
	}

	/**
	 * スプレッドの更新
	 */
	protected void refleshSpread() {
		// Both tables are rebuilt, and the balance table is re-filtered from billDataList, so any
		// unsaved view edits would be lost.
		buildCashInSpread();
		buildBillSpread();
	}

	/**
	 * 残情報絞込
	 */
	protected void filteringBillSpread() {
		// The view is saved first because buildBillSpread replaces the view rows with fresh copies
		// from the master.
		buildCashInSpread();

		// 施行する前に、選択したデータ状態を保存
		saveViewDataToBillDataList();

		buildBillSpread();
	}

	/**
	 * 表示データを保存
	 */
	protected void saveViewDataToBillDataList() {

		// Every element except the last is copied into the master row named by the last element.
		// For example, view row 0 ending with 5 overwrites billDataList row 5.
		for (int i = 0; i < billViewDataList.size(); i++) {
			Vector<Object> cellsTemp = billViewDataList.get(i);
			// 当初データの位置取得
			int nRow = (Integer) cellsTemp.get(cellsTemp.size() - 1);

			for (int j = 0; j < cellsTemp.size() - 1; j++) {
				Object objTemp = cellsTemp.get(j);

				billDataList.get(nRow).set(j, objTemp);
			}

		}
	}

	/**
	 * 入金伝票番号ダイアログ表示
	 */
	protected void showCashInAcceptNumberDialog() {
		try {
			// If the field already has a value, the dialog is pre-searched with it; when the
			// dialog is settled, the first element of the result becomes the field value.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_CTL_MST);

			if (!Util.isNullOrEmpty(panel.ctrlCashInAcceptNumber.getValue())) {
				dialog.setCode(String.valueOf(panel.ctrlCashInAcceptNumber.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				panel.ctrlCashInAcceptNumber.setValue(info[0]);
			}

			// Focus returns to the field whether or not the user chose a value.
			panel.ctrlCashInAcceptNumber.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 入金伝票番号存在チェック
	 *
	 * @return true:存在チェックOK
	 */
	protected boolean isExistCashInAcceptNumber() {
		try {

			// A blank number passes; otherwise a lookup request decides it, and a failure shows
			// the error, clears the field's old text, refocuses it and returns false.
			String code = panel.ctrlCashInAcceptNumber.getValue();

			// 空白の場合は問題なし
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			addSendValues("FLAG", "AR_CTL_MST");
			addSendValues("CODE", code);

			if (request(FINDNM_SERVLET)) {
				return true;
			}

			errorHandler(panel.getParentFrame());

			panel.ctrlCashInAcceptNumber.clearOldText();
			panel.ctrlCashInAcceptNumber.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 対象部門部門名の取得
	 */
	protected void showBmnSearchDialog() {
		try {

			// The lookup is limited to the login company; a settled choice fills the code from
			// element 0 and the displayed name from element 1.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_BMN_MST);
			dialog.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());

			if (!Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
				dialog.setCode(String.valueOf(panel.ctrlAppropriateDepartment.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				panel.ctrlAppropriateDepartment.setValue(info[0]);
				panel.ctrlAppropriateDepartment.setNoticeValue(info[1]);
				// フォーカス
				panel.ctrlAppropriateDepartment.getField().requestFocus();
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 対象部門部門名の取得
	 *
	 * @return true:正常実行
	 */
	protected boolean setBmnName() {

		try {

			// The name is cleared first, so a blank or failed code never leaves the previous name
			// shown.
			panel.ctrlAppropriateDepartment.setNoticeValue("");

			String depCode = panel.ctrlAppropriateDepartment.getValue();

			// 空白の場合は問題なし
			if (Util.isNullOrEmpty(depCode)) {
				return true;
			}

			addSendValues("FLAG", "AR_BMN_MST");
			addSendValues("DEP_CODE", depCode);

			if (!request(FINDNM_SERVLET)) {

				errorHandler(panel.getParentFrame());

				panel.ctrlAppropriateDepartment.clearOldText();
				panel.ctrlAppropriateDepartment.requestTextFocus();

				return false;
			}

			Map map = getResult();
			// The department name is read from the result under the key "key".
			panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("key")));

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}

		return true;
	}

	/**
	 * 合計計算
	 */
	protected void sumTotal() {

		// Payment totals count only checked rows, adding amount column 3 and fee column 4. Balance
		// totals use the master list and the erasing amount column 4, so callers must save the
		// view first. The difference is amount plus fee minus erasing amount: for example, 10,000
		// plus 440 against 10,440 erased gives 0.
		BigDecimal sumNyuKin = BigDecimal.ZERO;// 入資金額合計

		BigDecimal sumNyuTesuKin = BigDecimal.ZERO;// 入金手数料合計

		BigDecimal sumHaveCaseCash = BigDecimal.ZERO;// 消込金額合計

		for (int i = 0; i < cashInDataList.size(); i++) {
			Vector<Object> cellsNyuDateObject = cashInDataList.get(i);

			if (cellsNyuDateObject.get(0).equals(true)) {

				sumNyuKin = sumNyuKin.add(toBigDecimal(cellsNyuDateObject.get(3)));// 入金額合計

				sumNyuTesuKin = sumNyuTesuKin.add(toBigDecimal(cellsNyuDateObject.get(4)));// 入金手数料合計
			}

		}

		for (int i = 0; i < billDataList.size(); i++) {
			Vector<Object> cellsZanDateObject = billDataList.get(i);

			if (cellsZanDateObject.get(0).equals(true)) {

				sumHaveCaseCash = sumHaveCaseCash.add(toBigDecimal(cellsZanDateObject.get(4)));// 消込金額合計
			}

		}

		BigDecimal sumTotal = sumNyuKin.add(sumNyuTesuKin);// 合計

		panel.numErasingCashInAmount.setNumberValue(sumNyuKin);// 消込入金金額
		panel.numCommissionAmount.setNumberValue(sumNyuTesuKin);// 入金手数料金額

		panel.numTotal.setNumberValue(sumTotal);// 合計

		panel.numErasingAmount.setNumberValue(sumHaveCaseCash);// 消込金額

		panel.numDifference.setNumberValue(sumTotal.subtract(sumHaveCaseCash));// 差金額

	}

	/**
	 * 自動消込チェック
	 */
	protected void doAutoErasingCheck() {

		// データチェック
		if (cashInDataList.isEmpty() || billDataList.isEmpty()) {
			// Automatic erasing needs rows in both lists and at least one matching key chosen.
			super.showMessage(panel, "W00100");
			return;
		}

		// 消込キー選択チェック
		if (!panel.chkAutomaticErasingKey1.isSelected() && !panel.chkAutomaticErasingKey2.isSelected()
			&& !panel.chkAutomaticErasingKey3.isSelected()) {

			super.showMessage(panel, "I00002", new Object[] { "C10136" });

			panel.chkAutomaticErasingKey1.requestFocus();
			return;
		}

		doAutoErasing();
	}

	/**
	 * 自動消込
	 */
	protected void doAutoErasing() {

		// 施行する前に、選択したデータ状態を保存
		saveViewDataToBillDataList();

		// Listeners stay off for the whole matching and rebuild, and the key choices are cached in
		// fields for isMachTargetRow.
		onCbxLisner = false;

		isCheckedAutoKey1 = panel.chkAutomaticErasingKey1.isSelected();

		isCheckedAutoKey2 = panel.chkAutomaticErasingKey2.isSelected();

		isCheckedAutoKey3 = panel.chkAutomaticErasingKey3.isSelected();

		boolean isKesikomi = false;// 消し込んだフラグ

		final List<Integer> billIndexes = new ArrayList<Integer>();

		// Each payment that is not yet checked is tried in list order. Any balance it takes
		// becomes checked and is skipped for later payments, so each balance links to at most one
		// payment per run.
		cashInLoop: for (int i = 0; i < cashInDataList.size(); i++) {
			// The index list is shared across payments, so it is cleared for each one;
			// doErasingData finishes using it before the next clear.
			billIndexes.clear();

			Vector<Object> cellsNyuDateObject = cashInDataList.get(i);

			// 消し込み済の伝票には処理しない
			boolean isKesiko = cellsNyuDateObject.get(0).equals(true);

			if (isKesiko) {
				continue;
			}

			BigDecimal nyuKin = toBigDecimal(cellsNyuDateObject.get(3));// 入金金額

			// 実際金額==入金金額かを検索
			for (int j = 0; j < billDataList.size(); j++) {
				Vector<Object> cellsZanDateObject = billDataList.get(j);

				// すでに消しこんでいるデータは飛ばす
				if (cellsZanDateObject.get(0).equals(true)) {
					continue;
				}

				// 判断フラッグにて絞込
				boolean isMatch = isMachTargetRow(cellsNyuDateObject, cellsZanDateObject);

				if (!isMatch) {
					continue;
				}

				BigDecimal kesiKin = toBigDecimal(cellsZanDateObject.get(3));// 残金額資金額

				// 入金金額に一致する場合、その金額で消し込む
				if (kesiKin.compareTo(nyuKin) == 0) {

					// Exact match: the fee written to the payment is kesiKin minus nyuKin, which
					// is zero here.
					billIndexes.add(j);

					// 金額
					doErasingData(i, billIndexes, kesiKin.subtract(nyuKin), true);

					isKesikomi = true;
					continue cashInLoop;
				}

				// 無い場合には、振替限度金額の中に存在チェック
				boolean isDifferenceAllowance = ((String) cellsZanDateObject.get(19)).equals("1");

				if (!isDifferenceAllowance) {
					continue;
				}

				// 振替限度金額範囲チェック
				if (kesiKin.compareTo(nyuKin.add(startDeffKin)) >= 0 && kesiKin.compareTo(nyuKin.add(endDeffKin)) <= 0) {

					billIndexes.add(j);

					BigDecimal tesuryoKin = kesiKin.subtract(nyuKin);

					// 金額
					doErasingData(i, billIndexes, tesuryoKin, true);

					isKesikomi = true;
					continue cashInLoop;
				}

			}

			// 一致が無い場合、金額が一致する複数データを検索し
			// 消し込む
			BigDecimal kesiTotal = BigDecimal.ZERO;

			// Second pass: matching unchecked balances are added in list order until their total
			// reaches the payment. It stops on an exact total, or on a total within the limits
			// when the last-added row's column 19 is "1"; any other overshoot abandons this
			// payment. For example, 4,000, 5,000 and 2,000 against 10,000 give 11,000.
			for (int j = 0; j < billDataList.size(); j++) {
				Vector<Object> cellsZanDateObject = billDataList.get(j);

				// すでに消しこんでいるデータは飛ばす
				if (cellsZanDateObject.get(0).equals(true)) {
					continue;
				}

				boolean isMatch = isMachTargetRow(cellsNyuDateObject, cellsZanDateObject);

				if (!isMatch) {
					continue;
				}

				billIndexes.add(j);
				kesiTotal = kesiTotal.add(toBigDecimal(cellsZanDateObject.get(3)));// 残金額

				boolean isDifferenceAllowance = ((String) cellsZanDateObject.get(19)).equals("1");

				if (kesiTotal.compareTo(nyuKin) >= 0) {

					// 合計消込金額が入金金額と同じ
					if (kesiTotal.compareTo(nyuKin) == 0) {
						break;
					}

					if (isDifferenceAllowance) {

						if (kesiTotal.compareTo(nyuKin.add(startDeffKin)) >= 0
							&& kesiTotal.compareTo(nyuKin.add(endDeffKin)) <= 0) {
							break;
						}
					}

					// 許容範囲外の超過は消し込まない
					continue cashInLoop;
				}
			}

			// A total still below the payment links nothing. The empty check stops a zero payment
			// from being erased with no balances.
			if (kesiTotal.compareTo(nyuKin) >= 0 && !billIndexes.isEmpty()) {
				BigDecimal tesuryoKin = kesiTotal.subtract(nyuKin);

				doErasingData(i, billIndexes, tesuryoKin, true);
				isKesikomi = true;
			}

		}

		// Nothing matched shows the message; otherwise both tables are rebuilt from the updated
		// master lists, so no view save is needed afterwards.
		if (!isKesikomi) {
			super.showMessage(panel, "I00022", new Object[] { "C02668" });

		} else {
			// スプレッド再構築
			buildCashInSpread();
			buildBillSpread();

			// 集計
			sumTotal();
		}

		onCbxLisner = true;
	}

	/**
	 * 入金と残のキーデータは同じかを検索
	 *
	 * @param cellsNyuDateObject
	 * @param cellsZanDateObject
	 */
	protected boolean isMachTargetRow(Vector<Object> cellsNyuDateObject, Vector<Object> cellsZanDateObject) {
		// Compares payment column 2 with balance column 1, payment column 5 with balance column 5
		// (both dates formatted by formatDate), and payment column 6 with balance column 13. Keys
		// that are not chosen always pass.
		String key1Value = (String) cellsNyuDateObject.get(2);
		String key2Value = (String) cellsNyuDateObject.get(5);
		String key3Value = (String) cellsNyuDateObject.get(6);

		// 自動消込判断フラグにより、キーの一致を判定
		boolean bool1 = isCheckedAutoKey1 ? key1Value.equals(cellsZanDateObject.get(1)) : true;
		boolean bool2 = isCheckedAutoKey2 ? key2Value.equals(cellsZanDateObject.get(5)) : true;
		boolean bool3 = isCheckedAutoKey3 ? key3Value.equals(cellsZanDateObject.get(13)) : true;

		if (bool1 && bool2 && bool3) {
			return true;
		}
		return false;
	}

	/**
	 * 手動消込
	 */
	protected void doManualErasing() {

		// データチェック
		if (cashInDataList.isEmpty() || billDataList.isEmpty()) {
			super.showMessage(panel, "W00100");
			return;
		}

		// 施行する前に、選択したデータ状態を保存
		saveViewDataToBillDataList();

		// 選択した入金WKのインデックス取得
		int cashinIndex = -1;

		// Only the first checked payment with manual flag "1" is taken; changedCashInCheck allows
		// at most one such row.
		for (int i = 0; i < cashInDataList.size(); i++) {
			Vector<Object> cellsNyuDateObject = cashInDataList.get(i);

			if (cellsNyuDateObject.get(0).equals(true) && (cellsNyuDateObject.get(13).equals("1"))) {
				cashinIndex = i;
				break;
			}
		}

		if (cashinIndex == -1) {
			super.showMessage(panel, "I00022", new Object[] { "C10115" });
			return;
		}

		// 選択した残データ左用インデックス取得
		List<Integer> billIndexes = new ArrayList<Integer>();

		// All master balances that are checked and have manual flag "1" join the link; auto-linked
		// balances are excluded.
		for (int i = 0; i < billDataList.size(); i++) {
			Vector<Object> cellsZanDateObject = billDataList.get(i);

			if (cellsZanDateObject.get(0).equals(true) && cellsZanDateObject.get(20).equals("1")) {

				billIndexes.add(i);
			}
		}

		if (billIndexes.isEmpty()) {
			super.showMessage(panel, "I00022", new Object[] { "C10115" });
			return;
		}

		// The link is refused unless the difference field's value is exactly the string "0", that
		// is, the selected amounts plus fee equal the selected erasing amounts.
		if (!panel.numDifference.getValue().equals("0")) {
			super.showMessage(panel, "W00214", new Object[] { "C02457", "C10126" });
			panel.numDifference.requestFocus();
			return;
		}

		// With isAuto false, doErasingData never writes this fee, so the payment keeps the fee
		// already in column 4.
		BigDecimal tesuryoKin = new BigDecimal("-1");

		doErasingData(cashinIndex, billIndexes, tesuryoKin, false);
		// スプレッド再構築
		refleshSpread();

		// 集計
		sumTotal();

	}

	/**
	 * 消込処理 共通
	 *
	 * @param cashinIndex
	 * @param billIndexes
	 * @param tesuKin
	 * @param isAuto
	 */
	protected void doErasingData(int cashinIndex, List<Integer> billIndexes, BigDecimal tesuKin, boolean isAuto) {

		// 入金情報
		Vector<Object> cellsNyuDateObject = cashInDataList.get(cashinIndex);

		// チェックフラグ変更
		cellsNyuDateObject.set(0, true);

		// 変更フラグセッテイ
		cellsNyuDateObject.set(13, "0");
		// The payment is marked auto-linked, with manual flag "0" and auto flag "1", so settle
		// keeps it and the style shows the auto model.
		cellsNyuDateObject.set(14, "1");

		// Only automatic matching overwrites the fee column, with the surplus the matcher
		// computed.
		if (isAuto) {
			cellsNyuDateObject.set(4, NumberFormatUtil.formatNumber(tesuKin, baseDigit));
		}

		// Each balance receives the payment's link numbers from columns 11 and 12;
		// changedCashInCheck later finds the linked balances by these two values.
		for (Iterator ite = billIndexes.iterator(); ite.hasNext();) {
			int billIndex = (Integer) ite.next();

			Vector<Object> cellsZanDateObject = billDataList.get(billIndex);

			// チェックフラグ変更
			cellsZanDateObject.set(0, true);

			// 仕訳番号セッテイ
			cellsZanDateObject.set(17, cellsNyuDateObject.get(11));

			// 仕訳行番号セッテイ
			cellsZanDateObject.set(18, cellsNyuDateObject.get(12));

			// 手動変更フラグ0、自動変更フラグ1セッテイ
			cellsZanDateObject.set(20, "0");
			cellsZanDateObject.set(21, "1");

			// Automatic linking sets the erasing amount to the full balance amount; manual linking
			// keeps the amounts already entered.
			if (isAuto) {
				// 消し込み金額初期金額変更
				cellsZanDateObject.set(4, cellsZanDateObject.get(3));
			}

		}

	}

	/**
	 * 入金チェックフラグ変更後
	 *
	 * @param rowNum
	 * @param isSelected
	 */
	protected void changedCashInCheck(int rowNum, boolean isSelected) {

		// Checking a row that is not auto-linked is refused when another row already holds manual
		// flag "1": the row is reset, the table rebuilt and a warning shown. Otherwise the row
		// becomes the single manual selection.
		Vector<Object> cellsNyuDateObject = cashInDataList.get(rowNum);

		if (isSelected) {

			if (!cellsNyuDateObject.get(14).equals("1")) {

				// 現在データ以外
				for (int i = 0; i < cashInDataList.size(); i++) {

					if (i == rowNum) {
						continue;
					}

					Vector<Object> otherData = cashInDataList.get(i);

					// 他に手動変更されている場合
					if (otherData.get(13).equals("1")) {
						cellsNyuDateObject.set(0, false);
						// The rebuild recreates the box from the data, where column 0 is now
						// false, so the box shows unchecked again.
						buildCashInSpread();

						super.showMessage(panel, "W00240", new Object[] { "C10115" });
						return;
					}

				}
			}

			cellsNyuDateObject.set(0, true);

			cellsNyuDateObject.set(13, "1");// 手動変更フラグ

			cellsNyuDateObject.set(14, "0");// 自動変更フラグ

		} else {

			// Unchecking an auto-linked payment releases every master balance that carries both of
			// its link numbers, clearing the check, link, flags and erasing amount, and then
			// rebuilds the balance table.
			if (cellsNyuDateObject.get(14).equals("1")) {
				// 残情にその入金データ取消、金額０
				String ukeNo = Util.avoidNull(cellsNyuDateObject.get(11));
				String gyoNo = Util.avoidNull(cellsNyuDateObject.get(12));

				for (int i = 0; i < billDataList.size(); i++) {
					Vector<Object> cellsZanDateObject = billDataList.get(i);

					// Both numbers must match, so balances linked to other payments are left
					// untouched.
					if (ukeNo.equals(cellsZanDateObject.get(17)) && gyoNo.equals(cellsZanDateObject.get(18))) {

						cellsZanDateObject.set(0, false);
						cellsZanDateObject.set(17, "");
						cellsZanDateObject.set(18, "");

						cellsZanDateObject.set(20, "0");
						cellsZanDateObject.set(21, "0");

						cellsZanDateObject.set(4, "0");

					}
				}

				// 残スプレッドデータ再構築
				buildBillSpread();
			}

			cellsNyuDateObject.set(0, false);

			cellsNyuDateObject.set(1, false);

			// The fee is reset to "0" on every uncheck, while the restore value at position 15 is
			// left as it is.
			cellsNyuDateObject.set(4, "0");

			cellsNyuDateObject.set(13, "0");

			cellsNyuDateObject.set(14, "0");
		}

		// 入金スプレッド作段設定
		buildCashInSpreadStyle(rowNum);

		// 集計
		sumTotal();

	}

	/**
	 * 入金認容チェックフラグ変更後
	 *
	 * @param rowNum
	 * @param isSelected
	 */
	protected void changedCashInStudyCheck(int rowNum, boolean isSelected) {

		Vector<Object> cellsNyuDateObject = cashInDataList.get(rowNum);

		// Only the flag is stored; settle sends it as the second field of each checked payment.
		cellsNyuDateObject.set(1, isSelected);
	}

	/**
	 * 残チェックフラグ変更後
	 *
	 * @param rowNum
	 * @param isSelected
	 */
	protected void changedBillCheck(int rowNum, boolean isSelected) {

		// 表示用データ
		Vector<Object> cellsZanViewDateObject = billViewDataList.get(rowNum);

		// The change is made on the view copy, then saved to the master. Checking copies the
		// balance amount into the erasing amount and marks it manual; unchecking zeroes the amount
		// and both flags.
		cellsZanViewDateObject.set(0, isSelected);

		if (isSelected) {
			cellsZanViewDateObject.set(4, cellsZanViewDateObject.get(3));
			cellsZanViewDateObject.set(20, "1");

		} else {
			cellsZanViewDateObject.set(4, "0");
			cellsZanViewDateObject.set(20, "0");
			cellsZanViewDateObject.set(21, "0");

		}

		// 施行する前に、選択したデータ状態を保存
		saveViewDataToBillDataList();

		// 対象スタイル設定
		buildBillSpreadStyle(rowNum);

		// 集計
		sumTotal();
	}

	/**
	 * 確定ボタン押下
	 */
	protected void settle() {

		try {

			// searchCondition starts as an empty map and is filled by doSearch, so settle requires
			// at least one search first.
			if (searchCondition.size() == 0) {
				super.showMessage(panel, "W00100");
				return;
			}

			// 施行する前に、選択したデータ状態を保存
			saveViewDataToBillDataList();

			final List<Integer> cashinIndexs = new LinkedList<Integer>();

			for (int i = 0; i < cashInDataList.size(); i++) {
				Vector<Object> cellsNyuDateObject = cashInDataList.get(i);

				// Checked payments that are not auto-linked are manual picks that were never
				// erased; once confirmed, they are unchecked, their fee zeroed and both flags
				// cleared before sending.
				if ((Boolean) cellsNyuDateObject.get(0) && cellsNyuDateObject.get(14).equals("0")) {
					// 手動変更の場合
					cashinIndexs.add(i);
				}
			}

			final List<Integer> billIndexs = new LinkedList<Integer>();

			for (int i = 0; i < billDataList.size(); i++) {
				Vector<Object> cellsZanDateObject = billDataList.get(i);

				// Likewise, checked balances without the auto flag are manual picks that are
				// dropped.
				if ((Boolean) cellsZanDateObject.get(0) && cellsZanDateObject.get(21).equals("0")) {
					// 手動変更の場合
					billIndexs.add(i);
				}

			}

			// 取消データ有り場合、確認
			if (!cashinIndexs.isEmpty() || !billIndexs.isEmpty()) {

				// Declining the confirmation cancels the whole settle without changes.
				if (!super.showConfirmMessage(panel, "Q00027")) {
					return;
				}

				// 取消金額データ処理
				for (Integer i : cashinIndexs) {
					cashInDataList.get(i).set(0, false);
					cashInDataList.get(i).set(1, false);

					cashInDataList.get(i).set(4, "0");

					cashInDataList.get(i).set(13, "0");
					cashInDataList.get(i).set(14, "0");

				}

				for (Integer i : billIndexs) {
					billDataList.get(i).set(0, false);
					billDataList.get(i).set(4, "0");
					billDataList.get(i).set(20, "0");
					billDataList.get(i).set(21, "0");
				}

			}

			// The payload holds the flag, the program id, three values from the last search, then
			// one "cashInDataList" entry per checked payment and one "billDataList" entry per
			// checked balance.
			super.addSendValues("flag", "settle");
			super.addSendValues("prgId", prgID);
			super.addSendValues("chkErasing", (String) searchCondition.get("chkErasing"));

			super.addSendValues("cashInAcceptNumber", (String) searchCondition.get("cashInAcceptNumber"));
			super.addSendValues("cashInDueDate", (String) searchCondition.get("cashInDueDate"));

			// 入金情報データ処理（変更された分のみ）
			for (int i = 0; i < cashInDataList.size(); i++) {
				if ((Boolean) cashInDataList.get(i).get(0)) {
					super.addSendValues("cashInDataList", // Key
						convertCashInRowToString(i, cashInDataList));
				}
			}

			// 残情データ処理（変更された分のみ）
			for (int j = 0; j < billDataList.size(); j++) {
				if ((Boolean) billDataList.get(j).get(0)) {
					super.addSendValues("billDataList", // Key
						convertBillRowToString(j, billDataList));
				}
			}
			// After success, doSearch re-reads the screen and reloads both lists, and then the
			// completion message is shown.
			if (!super.request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return;
			}

			// データ再検索
			this.doSearch();

			super.showMessage(panel, "I00008");

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 全入金情報データ漏斗->String
	 *
	 * @param i
	 * @param cells
	 * @return
	 */
	protected String convertCashInRowToString(int i, Vector<Vector<Object>> cells) {

		// Builds the fields check flag, second flag, name, fee without commas, column 10 and
		// column 12, followed by the marker "end", and passes the array to
		// StringUtil.toHTMLEscapeString.
		boolean hasChecked = (Boolean) cells.get(i).get(0);
		boolean hasStudyed = (Boolean) cells.get(i).get(1);

		String cellsFlag1 = BooleanUtil.toString(hasChecked);
		String cellsFlag2 = BooleanUtil.toString(hasStudyed);

		String tesKin = (String) cells.get(i).get(4);

		String[] strTemp = { cellsFlag1,// 0
			cellsFlag2,// 1
			(String) cells.get(i).get(2),// 2
			tesKin.replaceAll(",", ""),// 3
			(String) cells.get(i).get(10),// 4
			(String) cells.get(i).get(12),// 5
			"end" };
		return StringUtil.toHTMLEscapeString(strTemp);
	}

	/**
	 * 残データ連携値->String
	 *
	 * @param i
	 * @param cells
	 * @return
	 */
	protected String convertBillRowToString(int i, Vector<Vector<Object>> cells) {

		// The check flag becomes "1" or "0" directly; the erasing amount loses its commas, and the
		// remaining fields are fixed columns ending with column 5, followed by "end".
		boolean hasChecked = (Boolean) cells.get(i).get(0);

		String cellsFlag1 = hasChecked ? "1" : "0";

		String kesiKin = (String) cells.get(i).get(4);

		String[] strTemp = { cellsFlag1,// 0
			(String) cells.get(i).get(1),// 1
			(String) cells.get(i).get(2),// 2
			kesiKin.replaceAll(",", ""),// 3
			(String) cells.get(i).get(7),// 4
			(String) cells.get(i).get(8),// 5
			(String) cells.get(i).get(9),// 6
			(String) cells.get(i).get(10),// 7
			(String) cells.get(i).get(11),// 8
			(String) cells.get(i).get(15),// 9
			(String) cells.get(i).get(16),// 10
			(String) cells.get(i).get(18),// 11
			(String) cells.get(i).get(22),// 12
			(String) cells.get(i).get(23),// 13
			(String) cells.get(i).get(5),// 14
			"end" };

		return StringUtil.toHTMLEscapeString(strTemp);
	}

	/**
	 * 画面の条件をMAPに転換
	 *
	 * @return 条件マップ
	 */
	protected Map<String, Object> getConditionMap() {

		// When several sort radios are selected, the last one wins; only the first chosen erasing
		// key, in order 1, 2, 3, is stored. chkErasing is "2" for both states, "0" for not yet
		// erased only and "1" for erased only; checkPanel guarantees at least one is selected.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("cashInAcceptNumber", panel.ctrlCashInAcceptNumber.getValue());// 入金伝票番号 CTRL_NYUKIN_REQUEST_NO

		map.put("appropriateDepartment", panel.ctrlAppropriateDepartment.getValue());// 対象部門

		map.put("cashInDueDate", DateUtil.toYMDHMString(panel.dtCashInDueDate.getValue()));// 入金期日YYYYMMDDHHMMSS

		map.put("zanArDate", DateUtil.toYMDString(panel.dtCashInDueDate.getValue()));// 残用入金期日

		map.put("zanDepCode", panel.ctrlAppropriateDepartment.getValue());// 対象部門コード

		// ラジオボタンの状態取得
		if (panel.rdoSortKey1.isSelected()) {
			map.put("sortKey", "01");
		}

		if (panel.rdoSortKey2.isSelected()) {
			map.put("sortKey", "02");
		}

		if (panel.rdoSortKey3.isSelected()) {
			map.put("sortKey", "03");
		}

		// チェックボックスの状態取得
		if (panel.chkAutomaticErasingKey1.isSelected()) {
			map.put("automaticErasingKey", "01");
		} else if (panel.chkAutomaticErasingKey2.isSelected()) {
			map.put("automaticErasingKey", "02");
		} else if (panel.chkAutomaticErasingKey3.isSelected()) {
			map.put("automaticErasingKey", "03");
		}

		if (panel.chkErasingFinish.isSelected() && panel.chkNotYetErasing.isSelected()) {
			map.put("chkErasing", "2");
		} else if (panel.chkNotYetErasing.isSelected()) {
			map.put("chkErasing", "0");
		} else if (panel.chkErasingFinish.isSelected()) {
			map.put("chkErasing", "1");
		}

		return map;
	}

	/**
	 * 入金手数料金額変更後
	 *
	 * @param row
	 */
	protected void editedCashInSpread(int row) {
		// The row is read through the table's data source. A fee larger than the amount is
		// replaced by the value at position 15 and a message is shown; for example, amount 10,000
		// with a typed fee of 12,000 is refused. A non-numeric entry makes new BigDecimal throw.
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournalCashInData.getDataSource();
		Vector rowVec = (Vector) ((Vector) ds.getCells()).get(row);

		String commission = (String) rowVec.get(4);
		BigDecimal comAmount = new BigDecimal(Util.isNullOrEmpty(commission) ? "0" : commission.replace(",", ""));


		String cashin = (String) rowVec.get(3);
		BigDecimal cashinAmount = new BigDecimal(Util.isNullOrEmpty(cashin) ? "0" : cashin.replace(",", ""));

		// 入金額<手数料の場合
		if ( cashinAmount.compareTo(comAmount)<0) {

			// 値戻す
			rowVec.set( 4 , rowVec.get( 15 )) ;

			showMessage(panel, "I00031");

			return ;
		}


		// An accepted fee is reformatted and becomes the new restore value at position 15.
		rowVec.set(4, NumberFormatUtil.formatNumber(comAmount, baseDigit));

		rowVec.set(15, rowVec.get(4));

		// 集計計算
		sumTotal();

	}

	/**
	 * 残金額変更後
	 *
	 * @param row
	 */
	protected void editedBillSpread(int row) {
		// The data source cells here are the view list, so the row is a view row, which is saved
		// to the master before the totals are recalculated.
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournalBillData.getDataSource();
		Vector rowVec = (Vector) ((Vector) ds.getCells()).get(row);

		// 消込金額取得
		String value = (String) rowVec.get(4);
		BigDecimal newAmount = new BigDecimal(Util.isNullOrEmpty(value) ? "0" : value.replace(",", ""));

		rowVec.set(4, NumberFormatUtil.formatNumber(newAmount, baseDigit));

		// 施行する前に、選択したデータ状態を保存
		saveViewDataToBillDataList();

		// 集計計算
		sumTotal();

	}

	/**
	 * 日付フォーマット変換
	 *
	 * @param dateYMDHMS yyyyMMddHHmmss型の日付
	 * @return yyyy/MM/dd型日付
	 */
	protected String formatDate(String dateYMDHMS) {
		try {

			// Turns a yyyyMMddHHmmss string into a yyyy/MM/dd string and returns an empty string
			// on ParseException.
			return DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));

		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * 文字列をBigDecimalに変換
	 *
	 * @param number
	 * @return BigDecimal
	 */
	protected BigDecimal toBigDecimal(Object number) {

		// Commas are removed before parsing, so "1,234.50" gives 1234.50; null or empty gives
		// zero, and other non-numeric text makes new BigDecimal throw.
		String temp = Util.avoidNull(number).replace(",", "");

		if (Util.isNullOrEmpty(temp)) {
			return BigDecimal.ZERO;
		}

		return new BigDecimal(temp);
	}

}
