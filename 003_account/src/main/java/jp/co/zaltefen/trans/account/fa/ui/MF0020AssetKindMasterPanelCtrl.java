/*
 * Drives a fixed-asset kind master screen: it searches asset kinds for the login company, lists
 * them in a table, and opens an edit dialog to create, modify or copy one, deleting or exporting
 * records from the list too. Each server call queues values with addSendObject/addSendValues,
 * names the operation in an "EVENT" value, then calls request or download against TARGET_SERVLET.
 * A failed request becomes a TException that the button handler catches and reports as E00009. The
 * dialog is rebuilt on every open and filled by initializeEditPanel, which also records the mode
 * that the save-time checks later read. A successful save or delete closes the dialog where needed
 * and re-runs the search so the table shows the new server state.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeprMethodComboBox;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MF0020AssetKindMasterPanelCtrl extends FACtrl {

	/**
	 * Every request and download in this class goes to this one servlet; the operation is chosen
	 * by the "EVENT" value sent with it.
	 */
	protected static final String TARGET_SERVLET = "MF0020AssetKindMasterServlet";
	
	/**
	 * Created once in the constructor and kept for the controller's lifetime; the table
	 * ssAssetKind and the main buttons are read and changed through it.
	 */
	protected MF0020AssetKindMasterPanel panel;

	/**
	 * Replaced with a new instance by each New/Edit/Copy click, so any dialog-side state lasts
	 * only for one edit session.
	 */
	protected MF0020AssetKindMasterDialog dialog;

	/**
	 * Decides the dialog title, whether the code field is editable, and whether the save check
	 * looks for an existing record with the same code.
	 */
	protected static enum Mode {
		/** 新規モード */
		NEW, 
		/** 修正モード */
		MODIFY,
		/** 複写モード*/
		COPY
	}
	
	/**
	 * Written only by initializeEditPanel and read by isInputRightWhenExecute, so it always
	 * reflects the dialog that is currently open.
	 */
	protected Mode mode;
	
	public MF0020AssetKindMasterPanelCtrl() {
		{
			// The panel must be assigned before initializeMainPanel runs, because that method
			// disables buttons that live on it.
			panel = getPanel(this);
			initializeMainPanel();
		}
	}
	
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面の初期化
	 */
	public void initializeMainPanel() {
		try {	
			// Edit, copy and delete start disabled because no row exists to act on until a search
			// returns data.
			setMainButtonEnabled(false);			
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 新規ボタンクリック時の処理
	 */
	public void btnNew_Click() {
		// The dialog has to exist before getInitialFaAssetKindMstValue, which reads its calendar
		// limits for the default validity dates.
		dialog = getDialog(panel.getParentFrame(), true, this);

		FaAssetKindMst bean = getInitialFaAssetKindMstValue();
		initializeEditPanel(bean, Mode.NEW);		
		
		// A null argument centers the dialog on the screen instead of on a parent component.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
	
	/**
	 * 検索ボタンクリック時の処理
	 */
	public void btnSearch_Click() {
		try {
			// 検索条件入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}
			// Buttons are disabled and the table emptied before querying, so a search that finds
			// nothing or fails leaves no stale rows that could still be edited or deleted.
			setMainButtonEnabled(false);
			
			setDataList(new Vector<Vector>());

			// 資産種類マスタを検索
			List<FaAssetKindMst> list = getAssetKindMst(getSearchCondition());

			// 検索結果件数0件の場合
			if (list == null || list.size() == 0) {
				// 明細部分に値を設定しない。
				super.showMessage(panel, "I00022");
				// On zero hits the table stays empty from the earlier reset and the buttons stay
				// disabled.
				return;
			}
			
			// データを明細部分に設定する。
			setDataList(getConvertedToVectorData(list));
			
			 //第一レコードを選択状態に
			panel.ssAssetKind.setRowSelection(0, 0);
			// Selecting row 0 gives getSelectedValue a current row, so edit, copy and delete work
			// without a click on the table.
			panel.ssAssetKind.setCurrentCell(0, 0);

			// 変更、複写、削除ボタンを有効にする。
			setMainButtonEnabled(true);
		} catch (Exception e) {
			// 変更、複写、削除ボタンを無効にする。
			setMainButtonEnabled(false);
			// Any failure, including a TException thrown for a rejected server request, lands here
			// with the buttons disabled.
			errorHandler(panel, "E00009");
		}
	}
	
	/**
	 * 変更ボタンクリック時の処理
	 */
	public void btnEdit_Click() {
		try {
			// Re-reads the record from the server instead of using the table cells, which lets the
			// dialog receive the per-book list the table does not hold.
			FaAssetKindMst bean = getSelectedValue();
			// A null result means the code in the selected row no longer matches any record on the
			// server.
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;				
			}
	
			dialog = getDialog(panel.getParentFrame(), true, this);
			
			// Unlike a new record, the bean carries existing values, and MODIFY makes the code
			// read-only.
			initializeEditPanel(bean, Mode.MODIFY);
	
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}
	
	/**
	 * 複写ボタンクリック時の処理
	 */
	public void btnCopy_Click() {
		try {
			FaAssetKindMst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}
			dialog = getDialog(panel.getParentFrame(), true, this);
			// COPY loads every value of the selected record, including its code, and the save
			// check later rejects the code if it is still taken.
			initializeEditPanel(bean, Mode.COPY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 削除ボタンクリック時の処理
	 */
	public void btnDelete_Click() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaAssetKindMst bean = getSelectedValue();

			// 削除対象がない場合
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// 資産種類マスター情報削除処理
			deleteAssetKind(bean);
			// A re-search follows so the deleted row disappears and the selection moves back to
			// the first row.
			showMessage(panel.getParentFrame(), "I00013");
			// 再検索
			btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * リスト出力ボタンクリック時の処理
	 */
	public void btnListOutput_Click() {
		try {

			// 検索条件入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
					
			// リストサーバーの呼び出し				
			super.addSendObject(getSearchCondition());
			// The same search condition as btnSearch_Click is sent, but download is used instead
			// of request, so the result is a file and not a list for the table.
			super.addSendValues("EVENT","outputFaAssetKindMasterData");
			download(panel, TARGET_SERVLET);
			
		} catch (Exception ex) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * ボタンの有効・無効設定
	 * 
	 * @param bln 有効・無効
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Only these three buttons depend on having a row; New and Search stay available all the
		// time.
		panel.btnEdit.setEnabled(bln); // 変更ボタン
		panel.btnCopy.setEnabled(bln); // 複写ボタン
		panel.btnDelete.setEnabled(bln); // 削除ボタン
	}

	/**
	 * 検索条件入力チェック
	 * 
	 * @return true:正常 false:エラー
	 */
	protected boolean isInputRightWhenSearch() {
		// When the range start is greater than its end, focus goes to the start field and message
		// W00036 names the field.
		if (!panel.assetKindRangeField.isBeginValueSmallerThanEndValue()) {
			panel.assetKindRangeField.getBeginField().getField().requestFocus();
			super.showMessage(panel, "W00036", new String[] { "資産種類" });
			return false;
		}

		return true;
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	protected FaAssetKindSearchCondition getSearchCondition() {
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();
		// The company code always comes from the login user, so only that company's asset kinds
		// are searched.
		condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		condition.setCodeFrom(panel.assetKindRangeField.getBeginValue());    //コード範囲(FROM)
		condition.setCodeTo(panel.assetKindRangeField.getEndValue());    //コード範囲(TO)
		return condition;
	}

	/**
	 * 資産種類マスタを取得する
	 * 
	 * @param condition 検索パラメータ
	 * @return 資産種類マスタ
	 * @throws Exception
	 */
	protected List<FaAssetKindMst> getAssetKindMst(FaAssetKindSearchCondition condition) throws Exception {
		// The condition object and the event name are queued first; request then sends both in one
		// call.
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaAssetKindMasterData");
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		// The unchecked cast relies on the server returning a List of FaAssetKindMst for this
		// event.
		return (List<FaAssetKindMst>) super.getResultObject();
	}

	/**
	 * 資産種類マスタデータから VECTOR形式のデータに変換する
	 * 
	 * @param list 資産種類マスタデータ
	 * @return VECTOR形式のデータ
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaAssetKindMst> list) {
		// Builds one Vector of strings per record, laid out in the column order defined by the
		// panel's SC enum.
		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < list.size(); row++) {
			FaAssetKindMst bean =  list.get(row);
			
			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) throws when index exceeds the current size, so each SC
			// ordinal used here must be at most the count already added; adding in SC order from
			// ordinal 0 puts every value in its own column.
			rowData.add(MF0020AssetKindMasterPanel.SC.assetKindCode.ordinal(), bean.getASSETKIND_CODE()); // 資産種類コード
			rowData.add(MF0020AssetKindMasterPanel.SC.assetKindName.ordinal(), bean.getASSETKIND_NAME()); // 資産種類名
			rowData.add(MF0020AssetKindMasterPanel.SC.assetKindNameS.ordinal(), bean.getASSETKIND_NAME_S()); // 資産種類略称
			rowData.add(MF0020AssetKindMasterPanel.SC.assetKindNameK.ordinal(), bean.getASSETKIND_NAME_K()); // 資産種類名(検索用)
			rowData.add(MF0020AssetKindMasterPanel.SC.item1Name.ordinal(), bean.getITEM1_NAME()); // 項目1名称
			rowData.add(MF0020AssetKindMasterPanel.SC.item1NeedDivision.ordinal(), bean.getITEM1_KBN_CHAR()); // 項目1区分
			rowData.add(MF0020AssetKindMasterPanel.SC.item2Name.ordinal(), bean.getITEM2_NAME()); // 項目2名称
			rowData.add(MF0020AssetKindMasterPanel.SC.item2NeedDivision.ordinal(), bean.getITEM2_KBN_CHAR()); // 項目2区分 
			rowData.add(MF0020AssetKindMasterPanel.SC.item3Name.ordinal(), bean.getITEM3_NAME()); // 項目3名称
			rowData.add(MF0020AssetKindMasterPanel.SC.item3NeedDivision.ordinal(), bean.getITEM3_KBN_CHAR()); // 項目3区分 
			rowData.add(MF0020AssetKindMasterPanel.SC.item4Name.ordinal(), bean.getITEM4_NAME()); // 項目4名称
			rowData.add(MF0020AssetKindMasterPanel.SC.item4NeedDivision.ordinal(), bean.getITEM4_KBN_CHAR()); // 項目4区分	
			rowData.add(MF0020AssetKindMasterPanel.SC.assetKind.ordinal(), bean.getASSETTYPE_CHAR()); // 資産種類
			rowData.add(MF0020AssetKindMasterPanel.SC.extingAssetDivision.ordinal(), bean.getSINKOKUKBN_CHAR()); // 償却資産区分
			rowData.add(MF0020AssetKindMasterPanel.SC.extingAssetKind.ordinal(), bean.getDEPR_KIND_CHAR()); // 償却資産種別
			rowData.add(MF0020AssetKindMasterPanel.SC.amountDivision.ordinal(), bean.getSUU_CHK_CHAR()); // 数量区分
			rowData.add(MF0020AssetKindMasterPanel.SC.amountUnit.ordinal(), bean.getUNIT_NAME()); // 数量単位名称
			rowData.add(MF0020AssetKindMasterPanel.SC.tgibleIntgibleDivision.ordinal(),bean.getKEITAI_CHAR()); // 有形無形区分
			// Dates are turned into year-month-day text by DateUtil, since the table cells hold
			// only strings.
			rowData.add(MF0020AssetKindMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE())); // 有効期間FROM
			rowData.add(MF0020AssetKindMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE())); // 有効期間TO
			// Row indexes grow from 0 in step with cells' size, so this add simply appends.
			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * 資産種類情報リストを表示する
	 * 
	 * @param cells 表示する資産種類情報のデータ
	 */
	protected void setDataList(Vector<Vector> cells) {
		// A fresh data source replaces the table's contents; with an empty Vector the table shows
		// zero rows, which is how btnSearch_Click clears it.
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, so it matches the positions used in
		// getConvertedToVectorData.
		ds.setNumColumns(MF0020AssetKindMasterPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssAssetKind.setDataSource(ds);
	}

	/**
	 * 選択中行の情報を取得
	 * 
	 * @return 選択中行の情報 
	 * @throws Exception
	 */
	protected FaAssetKindMst getSelectedValue() throws Exception {
		// Only the asset kind code of the current row is taken; the full record, book list
		// included, is fetched again by code.
		TableDataModel modelDetails = panel.ssAssetKind.getDataSource();
		String assetKindCode = (String) modelDetails.getTableDataItem(panel.ssAssetKind.getCurrentRow(),
				MF0020AssetKindMasterPanel.SC.assetKindCode.ordinal());
		return getAssetKindMst(getLoginUserCompanyCode(), assetKindCode);
	}

	/**
	 * 資産種類マスタを取得する
	 * 
	 * @param kaiCode 会社コード
	 * @param assetKindCode 資産種類コード
	 * @return 資産種類マスタ
	 * @throws Exception
	 */
	protected FaAssetKindMst getAssetKindMst(String kaiCode, String assetKindCode) throws Exception {
		// Setting the range start and end to the same code turns the range search into an
		// exact-code lookup; for example code "A01" becomes the range "A01" to "A01".
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(assetKindCode);
		condition.setCodeTo(assetKindCode);
		// Asks the server to fill each result's asset-kind book list, which the dialog's
		// depreciation-method table needs.
		condition.setIncludeBook(true);

		List<FaAssetKindMst> list = getAssetKindMst(condition);
		// Returns null for a null or empty result; callers test that with Util.isNullOrEmpty to
		// detect a missing record or to confirm that a code is free.
		if (list == null || list.size() == 0) return null;
		
		// An exact-code search is expected to match at most one record, so only the first is used.
		return list.get(0);
	}

	/**
	 * 資産種類情報を削除する。
	 * 
	 * @param bean 削除対象の資産種類情報
	 * @throws Exception
	 */
	protected void deleteAssetKind(FaAssetKindMst bean) throws Exception {
		// The whole bean is sent, so the server has the company and code that identify the record
		// to delete.
		super.addSendValues("EVENT", "deleteFaAssetKindMasterData");
		super.addSendObject(bean);
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
	}

	/**
	 * 資産種類マスタの初期値（新規用）
	 * @return 新規用の初期値
	 */
	protected FaAssetKindMst getInitialFaAssetKindMstValue() {
		// Defaults for a new record: depreciable asset type, the structure depreciation kind,
		// declaration and quantity flags set to 1, and tangible form.
		FaAssetKindMst bean = new FaAssetKindMst();
		bean.setASSETTYPE(FaConst.ASSET_TYPE_DEPR); // 資産区分の初期値
		bean.setDEPR_KIND(FaConst.DEPR_KIND_STRUCTURE); // 償却資産種別の初期値
		bean.setSINKOKUKBN(1); // 償却資産申告の初期値
		bean.setSUU_CHK(1); // 数量管理の初期値
		bean.setKEITAI(FaConst.KEITAI_YUKEI); // 有形無形区分を「有形」を初期設定とする。
		
		// 有効期間FROM
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate()); 
		//有効期間TO
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

		// 資産種類別帳簿マスターの設定 
		bean.setAssetKindBookList(getAssetKindBook(super.getLoginUserCompanyCode()));
		// The book list comes from the server for the login company, so a new record shows one row
		// per book defined there.
		return bean;
	}

	/**
	 * 資産種類別帳簿マスタリストを取得する。
	 * 
	 * @param kaiCode 会社コード
	 * @return 資産種類別帳簿マスタリスト
	 */
	protected List<FaAssetKindBookMst> getAssetKindBook(String kaiCode) {
		// Errors are handled here rather than passed to the caller; the E00009 message is shown
		// and null is returned.
		try {
			super.addSendValues("EVENT", "getAssetKindBook");
			super.addSendValues("KAI_CODE", kaiCode);
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}
			return (List<FaAssetKindBookMst>) super.getResultObject();
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

		return null;
	}

	/**
	 * ダイアログパネルの初期化処理
	 * 
	 * @param bean 初期化対象の資産種類マスタ
	 * @param newMode 編集モード
	 */
	protected void initializeEditPanel(FaAssetKindMst bean, Mode newMode) {
		// Stored before any control is filled, so later handlers and the save check see the mode
		// of this dialog session.
		mode = newMode;
		
		dialog.ctrlAssetKindCode.setValue(bean.getASSETKIND_CODE()); // 資産種類コード
		dialog.ctrlAssetKindName.setValue(bean.getASSETKIND_NAME()); // 資産種類名
		dialog.ctrlAssetKindAbbreviationName.setValue(bean.getASSETKIND_NAME_S()); // 資産種類略称
		dialog.ctrlAssetKindNameNameForSearch.setValue(bean.getASSETKIND_NAME_K()); // 資産種類名(検索用)
		dialog.ctrlItem1Name.setValue(bean.getITEM1_NAME()); // 項目1名称
		// Each item's required flag is a check box, filled from the bean's isItemNUse value.
		dialog.ctrlItem1NeedDivision.setSelected(bean.isItem1Use()); // 項目1区分		
		dialog.ctrlItem2Name.setValue(bean.getITEM2_NAME()); // 項目2名称
		dialog.ctrlItem2NeedDivision.setSelected(bean.isItem2Use()); // 項目2区分		
		dialog.ctrlItem3Name.setValue(bean.getITEM3_NAME()); // 項目3名称
		dialog.ctrlItem3NeedDivision.setSelected(bean.isItem3Use()); // 項目3区分		
		dialog.ctrlItem4Name.setValue(bean.getITEM4_NAME()); // 項目4名称
		dialog.ctrlItem4NeedDivision.setSelected(bean.isItem4Use()); // 項目4区分

		// 帳簿別の償却方法を設定する。
		setDeprMethodByBook(bean.getAssetKindBookList());
		
		// 資産種類を設定する。
		if (bean.getASSETTYPE() == FaConst.ASSET_TYPE_DEPR) {
			dialog.rdoExtingCAsset.setSelected(true);
			
		} else {
			dialog.rdoExtingNotAsset.setSelected(true);
			// Choosing the radio button in code does not fire the click handler here, so it is
			// called directly to disable the method combos and reset them to method 0.
			rdoExtingNotAsset_Click();
		}
		
		// 償却資産申告チェックを設定する。
		if (bean.isSinkokuUse()) {
			dialog.rdoDeclare.setSelected(true);
		} else {
			dialog.rdoNotDeclare.setSelected(true);
		}

		// 償却資産種別を設定する。
		dialog.cboAssetKind.setSelectedAssetKind(bean.getDEPR_KIND());
	
		// 数量管理を設定する。
		if (bean.isSuuUse()) {
			dialog.rdoRequiredQuantity.setSelected(true);
		} else {
			dialog.rdoQuantityUnnecessary.setSelected(true);
		}
		
		// 数量単位名を設定する。
		dialog.ctrlUnit.setValue(bean.getUNIT_NAME());
		
		// 有形無形区分設定する。
		if (bean.getKEITAI() == FaConst.KEITAI_YUKEI) {
			dialog.rdoTgibleAssets.setSelected(true);
		} else if ((bean.getKEITAI() == FaConst.KEITAI_MUKEI)){
			dialog.rdoNTgibleAssets.setSelected(true);
		} else if ((bean.getKEITAI() == FaConst.KEITAI_ELSE)) {
			dialog.rdoEtc.setSelected(true);
		}


		// 有効期間FROM
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());	
		// 有効期間TO
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// 仕訳情報入力部
		//--固定資産科目コード
		dialog.ctrlFixedAssetAccount.setItemCode(bean.getKOS_KMK_CODE()); // 科目
		// Each account-code control gets summary division "0" alongside its item, sub-item and
		// breakdown codes; the same pattern repeats for the nine account blocks below.
		dialog.ctrlFixedAssetAccount.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlFixedAssetAccount.setSubItemCode(bean.getKOS_HKM_CODE()); // 補助科目
		dialog.ctrlFixedAssetAccount.setBreakDownItemCode(bean.getKOS_UKM_CODE()); // 内訳科目
		//--仮払科目コード
		dialog.ctrlTemporaryPaymentAccount.setItemCode(bean.getKARI_KMK_CODE()); // 科目
		dialog.ctrlTemporaryPaymentAccount.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlTemporaryPaymentAccount.setSubItemCode(bean.getKARI_HKM_CODE()); // 補助科目
		dialog.ctrlTemporaryPaymentAccount.setBreakDownItemCode(bean.getKARI_UKM_CODE()); // 内訳科目
		//--仮売科目コード
		dialog.ctrlTentativeSale.setItemCode(bean.getBAI_KMK_CODE()); // 科目
		dialog.ctrlTentativeSale.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlTentativeSale.setSubItemCode(bean.getBAI_HKM_CODE()); // 補助科目
		dialog.ctrlTentativeSale.setBreakDownItemCode(bean.getBAI_UKM_CODE()); // 内訳科目
		//--売却益科目コード
		dialog.ctrlGainOnSale.setItemCode(bean.getBAI_EKI_KMK_CODE()); // 科目
		dialog.ctrlGainOnSale.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlGainOnSale.setSubItemCode(bean.getBAI_EKI_HKM_CODE()); // 補助科目
		dialog.ctrlGainOnSale.setBreakDownItemCode(bean.getBAI_EKI_UKM_CODE()); // 内訳科目
		// --売却損科目コード
		dialog.ctrlLossOnSale.setItemCode(bean.getBAI_SON_KMK_CODE()); // 科目
		dialog.ctrlLossOnSale.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlLossOnSale.setSubItemCode(bean.getBAI_SON_HKM_CODE()); // 補助科目
		dialog.ctrlLossOnSale.setBreakDownItemCode(bean.getBAI_SON_UKM_CODE()); // 内訳科目
		//--除却損科目コード
		dialog.ctrlLossOnRetirement.setItemCode(bean.getJYO_KMK_CODE()); // 科目
		dialog.ctrlLossOnRetirement.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlLossOnRetirement.setSubItemCode(bean.getJYO_HKM_CODE()); // 補助科目
		dialog.ctrlLossOnRetirement.setBreakDownItemCode(bean.getJYO_UKM_CODE()); // 内訳科目
		//--累計減価償却科目コード
		dialog.ctrlAccumulatedDepreciation.setItemCode(bean.getSYOU_KMK_CODE()); // 科目
		dialog.ctrlAccumulatedDepreciation.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlAccumulatedDepreciation.setSubItemCode(bean.getSYOU_HKM_CODE()); // 補助科目
		dialog.ctrlAccumulatedDepreciation.setBreakDownItemCode(bean.getSYOU_UKM_CODE()); // 内訳科目
		//--減価償却費科目コード
		dialog.ctrlDepreciation.setItemCode(bean.getGENKA_KMK_CODE()); // 科目
		dialog.ctrlDepreciation.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlDepreciation.setSubItemCode(bean.getGENKA_HKM_CODE()); // 補助科目
		dialog.ctrlDepreciation.setBreakDownItemCode(bean.getGENKA_UKM_CODE()); // 内訳科目
		//--減損損失科目コード
		dialog.ctrlImpairment.setItemCode(bean.getGENSON_KMK_CODE()); // 科目
		dialog.ctrlImpairment.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlImpairment.setSubItemCode(bean.getGENSON_HKM_CODE()); // 補助科目
		dialog.ctrlImpairment.setBreakDownItemCode(bean.getGENSON_UKM_CODE()); // 内訳科目
		//--減損相手科目コード
		dialog.ctrlImpairmentOpponent.setItemCode(bean.getGENSON_AIT_KMK_CODE()); // 科目
		dialog.ctrlImpairmentOpponent.getInputParameter().setSummaryDivision("0"); // 集計区分
		dialog.ctrlImpairmentOpponent.setSubItemCode(bean.getGENSON_AIT_HKM_CODE()); // 補助科目
		dialog.ctrlImpairmentOpponent.setBreakDownItemCode(bean.getGENSON_AIT_UKM_CODE()); // 内訳科目
		
		// Only NEW and MODIFY change whether the code can be edited; COPY keeps the editability
		// the freshly built dialog starts with.
		if(Mode.NEW == newMode) {
			// ダイアログのタイトル、コードの編集可否の設定
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlAssetKindCode.setEditable(true);			
		}

		if(Mode.MODIFY == newMode) {
			// ダイアログのタイトル、コードの編集可否の設定
			dialog.setTitle(getWord("C00977"));
			dialog.ctrlAssetKindCode.setEditable(false);
		}

		if(Mode.COPY == newMode) {
			// ダイアログのタイトルの設定
			dialog.setTitle(getWord("C01738"));
		}
		
	}
	
	/**
	 * 資産種類別帳簿マスタから VECTOR形式のデータに変換する
	 * 
	 * @param list 資産種類別帳簿マスタリスト
	 * @return VECTOR形式のデータ
	 */
	protected Vector<Vector> getConvertedToVectorDataAssetKindBook(List<FaAssetKindBookMst> list) {
		// Numeric book fields are stored as strings; getParamater later reads the book number back
		// with Integer.parseInt, so book number 3 becomes "3" and then 3 again.
		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < list.size(); row++) {
			FaAssetKindBookMst bean =  list.get(row);
			
			Vector<String> rowData = new Vector<String>();
			rowData.add(MF0020AssetKindMasterDialog.SC.ledgerNo.ordinal(), Integer.toString(bean.getBOOK_NO())); // 帳簿No 
			rowData.add(MF0020AssetKindMasterDialog.SC.ledgerName.ordinal(), bean.getBOOK_NAME()); // 帳簿名称
			rowData.add(MF0020AssetKindMasterDialog.SC.deprMethod.ordinal(), Integer.toString(bean.getDEPR_METHOD())); // 償却方法
			rowData.add(MF0020AssetKindMasterDialog.SC.use.ordinal(), Integer.toString(bean.getUSE_KBN())); // 使用区分
			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * 帳簿別の償却方法一覧を設定する。
	 * 
	 * @param assetKindBookList 資産種類別帳簿マスタリスト
	 */
	protected void setDeprMethodByBook(List<FaAssetKindBookMst> assetKindBookList) {
		// The strings in cells feed the data source, while the editable method and use cells get
		// live components below.
		Vector<Vector> cells = getConvertedToVectorDataAssetKindBook(assetKindBookList);
		
		for (int i = 0; i < cells.size(); i++) {
			TFaDeprMethodComboBox cbo = new TFaDeprMethodComboBox(); 
			cbo.setOpaque(false);

			// One new combo box per row is placed in the method column;
			// setDeprMethodComboBoxEnabled and getParamater later cast this cell back to
			// TFaDeprMethodComboBox.
			dialog.ssDeprMethod.setComponent(i, MF0020AssetKindMasterDialog.SC.deprMethod.ordinal(), cbo);
			// Rows in cells line up one-to-one with assetKindBookList, so index i picks the
			// matching book's saved method.
			cbo.setSelectedDeprMethod(assetKindBookList.get(i).getDEPR_METHOD());
			
			TCheckBox chkUse = new TCheckBox();
			chkUse.setOpaque(false);
			dialog.ssDeprMethod.setComponent(i, MF0020AssetKindMasterDialog.SC.use.ordinal(), chkUse);
			// The check box state, not the "use" string in the data source, is what getParamater
			// reads when saving.
			chkUse.setSelected(assetKindBookList.get(i).isUse());
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(MF0020AssetKindMasterDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		// Setting the data source last gives the table the row count that the loops in
		// getParamater and setDeprMethodComboBoxEnabled use.
		dialog.ssDeprMethod.setDataSource(ds);
	}

    /**
     * ダイアログの実行ボタンクリック時の処理
     * 
     */
    public void btnExecute_Click() {
        try {

            // 入力チェック
            if (!isInputRightWhenExecute()) {
                // Validation runs before the confirmation, so the user confirms only input that
                // has passed every check.
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // One "entryFaAssetKindMaster" event covers new, copied and modified records; the bean
            // sent is rebuilt entirely from the dialog controls.
            super.addSendObject(getParamater());
            super.addSendValues("EVENT", "entryFaAssetKindMaster");
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // 登録成功
            showMessage(panel.getParentFrame(), "I00013");
            // The dialog is hidden before the re-search, so the refreshed table is shown with no
            // dialog in front of it.
            btnClose_Click();
            btnSearch_Click();
        } catch (Exception e) {
            e.printStackTrace(); errorHandler(panel, "E00009");
        }
    }

	/**
	 * ダイアログの閉じるボタンクリック時の処理
	 */
	public void btnClose_Click() {
		dialog.setVisible(false);
	}

	/**
	 * 償却方法コンボボックスを有効にする。
	 * 
	 */
	public void rdoExtingCAsset_Click() {
		// Called when the depreciable asset type is chosen, it re-enables each book's method
		// combo; their selections stay as they are.
		setDeprMethodComboBoxEnabled(true);
	}

	/**
	 * 償却方法コンボボックスを無効にする。
	 * 
	 */
	public void rdoExtingNotAsset_Click() {
		// Called for the non-depreciable asset type, and directly by initializeEditPanel when such
		// a record is loaded.
		setDeprMethodComboBoxEnabled(false);
	}

	/**
	 * 償却方法コンボボックスの有効化・無効化をする。
	 */
	protected void setDeprMethodComboBoxEnabled(boolean bln) {

		// The loop runs over the data source's row count, so it touches exactly the rows that
		// setDeprMethodByBook filled with components.
		TableDataModel model = dialog.ssDeprMethod.getDataSource();
		for (int i = 0; i < model.getNumRows(); i++) {
			TFaDeprMethodComboBox cbo = (TFaDeprMethodComboBox) dialog.ssDeprMethod.getComponent(i, MF0020AssetKindMasterDialog.SC.deprMethod.ordinal());
			cbo.setEnabled(bln);
			// A disable also resets the selection to method 0, so a non-depreciable record is
			// saved with method 0 on every book.
			if (!bln) cbo.setSelectedDeprMethod(0);
		}

	}

	/**
	 * ダイアログの実行時の入力チェック
	 * 
	 * @return true:正常 false:エラー
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// 資産種類コード
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindCode.getValue())) {
			// Each check shows message I00002 with the field's label, switches to the first tab,
			// focuses the field, and stops at the first failure.
			showMessage(dialog, "I00002", new String[] {dialog.ctrlAssetKindCode.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlAssetKindCode.requestTextFocus();
			return false;
		} else { // 重複チェック
			// Only NEW and COPY look up the code, because MODIFY edits a record whose code already
			// exists and cannot be changed.
			if (Mode.NEW == mode || Mode.COPY == mode) {
				FaAssetKindMst bean = getAssetKindMst(getLoginUserCompanyCode(), dialog.ctrlAssetKindCode.getValue());
				// A non-null lookup result means the code is already taken, and W00005 is shown
				// instead of saving a duplicate.
				if (!Util.isNullOrEmpty(bean)) { 
					showMessage(dialog, "W00005", new String[] {dialog.ctrlAssetKindCode.getLabelText()});
					dialog.tbpnlBase.setSelectedIndex(0);
					dialog.ctrlAssetKindCode.requestTextFocus();
					return false;
				}
			}
		}

		// 資産種類名
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindName.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlAssetKindName.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlAssetKindName.requestTextFocus();
			return false;
		}

		// 資産種類略称
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindAbbreviationName.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlAssetKindAbbreviationName.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlAssetKindAbbreviationName.requestTextFocus();
			return false;
		}

		// 資産種類名検索用
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindNameNameForSearch.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlAssetKindNameNameForSearch.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlAssetKindNameNameForSearch.requestTextFocus();
			return false;
		}

		// 項目1
		if (dialog.ctrlItem1NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem1Name.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlItem1Name.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlItem1Name.requestTextFocus();
			return false;
		}
		
		// 項目2
		if (dialog.ctrlItem2NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem2Name.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlItem2Name.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlItem2Name.requestTextFocus();
			return false;
		}

		// 項目3
		if (dialog.ctrlItem3NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem3Name.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlItem3Name.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlItem3Name.requestTextFocus();
			return false;
		}
		
		// 項目4
		if (dialog.ctrlItem4NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem4Name.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlItem4Name.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlItem4Name.requestTextFocus();
			return false;
		}

		// 数量管理の単位の必須入力チェック
		if (dialog.rdoRequiredQuantity.isSelected() && Util.isNullOrEmpty(dialog.ctrlUnit.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.ctrlUnit.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.ctrlUnit.requestTextFocus();
			return false;
		}

		// 有効期間
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.dtBeginDate.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", new String[] {dialog.dtEndDate.getLabelText()});
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// Checked after both dates are known to be present; when the start date does not come
		// before the end date under Util's year-month-day comparison, W00035 is shown.
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "W00035");
			dialog.tbpnlBase.setSelectedIndex(0);
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		
		return true;
	}

	/**
	 * 資産種類マスタの情報を取得する
	 * 
	 * @return 資産種類マスタ
	 */
	protected FaAssetKindMst getParamater() {
		// Builds a brand-new bean from the dialog controls, so any value not read here is not sent
		// with the save.
		FaAssetKindMst bean = new FaAssetKindMst();
		bean.setKAI_CODE(getLoginUserCompanyCode()); // 会社コード
		bean.setASSETKIND_CODE(dialog.ctrlAssetKindCode.getValue()); // 資産種類コード
		bean.setASSETKIND_NAME(dialog.ctrlAssetKindName.getValue()); // 資産種類名
		bean.setASSETKIND_NAME_S(dialog.ctrlAssetKindAbbreviationName.getValue()); // 資産種類略称
		bean.setASSETKIND_NAME_K(dialog.ctrlAssetKindNameNameForSearch.getValue()); // 資産種類名（検索用）
		bean.setITEM1_NAME(dialog.ctrlItem1Name.getValue()); // 項目1名称
		bean.setITEM1_KBN_BLN(dialog.ctrlItem1NeedDivision.isSelected()); // 項目1区分
		bean.setITEM2_NAME(dialog.ctrlItem2Name.getValue()); // 項目2名称
		bean.setITEM2_KBN_BLN(dialog.ctrlItem2NeedDivision.isSelected()); // 項目2区分
		bean.setITEM3_NAME(dialog.ctrlItem3Name.getValue()); // 項目3名称
		bean.setITEM3_KBN_BLN(dialog.ctrlItem3NeedDivision.isSelected()); // 項目3区分
		bean.setITEM4_NAME(dialog.ctrlItem4Name.getValue()); // 項目4名称
		bean.setITEM4_KBN_BLN(dialog.ctrlItem4NeedDivision.isSelected()); // 項目4区分
		
		// 資産種類
		if (dialog.rdoExtingCAsset.isSelected()) {
			bean.setASSETTYPE(FaConst.ASSET_TYPE_DEPR);
		} else {
			bean.setASSETTYPE(FaConst.ASSET_TYPE_NOT_DEPR);
		}
		
		// 償却方法
		TableDataModel model = dialog.ssDeprMethod.getDataSource();
		List<FaAssetKindBookMst> bookMst = new ArrayList<FaAssetKindBookMst>();
		// One book record is built per table row, pairing the stored book number with the current
		// combo and check box values.
		for (int i = 0; i < model.getNumRows(); i++) {
			TFaDeprMethodComboBox cbo = (TFaDeprMethodComboBox) dialog.ssDeprMethod.getComponent(i, MF0020AssetKindMasterDialog.SC.deprMethod.ordinal());
			TCheckBox chkUse = (TCheckBox) dialog.ssDeprMethod.getComponent(i, MF0020AssetKindMasterDialog.SC.use.ordinal());
			FaAssetKindBookMst book = new FaAssetKindBookMst();
			book.setKAI_CODE(getLoginUserCompanyCode()); // 会社コード
			book.setASSETKIND_CODE(dialog.ctrlAssetKindCode.getValue()); // 資産種類コード
			// The book number comes from the data source string written by
			// getConvertedToVectorDataAssetKindBook and parsed back to int.
			book.setBOOK_NO(Integer.parseInt((String)model.getTableDataItem(i, MF0020AssetKindMasterDialog.SC.ledgerNo.ordinal()))); // 帳簿No
			book.setDEPR_METHOD(cbo.getSelectedDeprMethod()); // 償却方法
			book.setUse(chkUse.isSelected());
			bookMst.add(book);
		}
		bean.setAssetKindBookList(bookMst);
		
		// 償却資産申告
		bean.setSINKOKUKBN_BLN(dialog.rdoDeclare.isSelected());
		// 償却資産種別
		bean.setDEPR_KIND(dialog.cboAssetKind.getSelectedAssetKind());
		// 数量管理
		bean.setSUU_CHK_BLN(dialog.rdoRequiredQuantity.isSelected());
		// 数量管理数量単位
		bean.setUNIT_NAME(dialog.ctrlUnit.getValue());
		
		// 有形無形
		if (dialog.rdoTgibleAssets.isSelected()) bean.setKEITAI(FaConst.KEITAI_YUKEI);
		else if (dialog.rdoNTgibleAssets.isSelected()) bean.setKEITAI(FaConst.KEITAI_MUKEI);
		else bean.setKEITAI(FaConst.KEITAI_ELSE);
		
		bean.setSTR_DATE(dialog.dtBeginDate.getValue()); // 有効期間FROM
		bean.setEND_DATE(dialog.dtEndDate.getValue());   // 有効期間TO
		bean.setKOS_KMK_CODE(dialog.ctrlFixedAssetAccount.getItemCode()); // 固定資産科目科目
		bean.setKOS_HKM_CODE(dialog.ctrlFixedAssetAccount.getSubItemCode()); // 固定資産科目補助科目
		bean.setKOS_UKM_CODE(dialog.ctrlFixedAssetAccount.getBreakDownItemCode()); // 固定資産科目内訳科目
		bean.setKARI_KMK_CODE(dialog.ctrlTemporaryPaymentAccount.getItemCode()); // 仮払科目科目
		bean.setKARI_HKM_CODE(dialog.ctrlTemporaryPaymentAccount.getSubItemCode()); // 仮払科目補助科目
		bean.setKARI_UKM_CODE(dialog.ctrlTemporaryPaymentAccount.getBreakDownItemCode()); // 仮払科目内訳科目
		bean.setBAI_KMK_CODE(dialog.ctrlTentativeSale.getItemCode()); // 仮売科目科目
		bean.setBAI_HKM_CODE(dialog.ctrlTentativeSale.getSubItemCode()); // 仮売科目補助科目
		bean.setBAI_UKM_CODE(dialog.ctrlTentativeSale.getBreakDownItemCode()); // 仮売科目内訳科目
		bean.setBAI_EKI_KMK_CODE(dialog.ctrlGainOnSale.getItemCode()); // 売却益科目科目
		bean.setBAI_EKI_HKM_CODE(dialog.ctrlGainOnSale.getSubItemCode()); // 売却益科目補助科目
		bean.setBAI_EKI_UKM_CODE(dialog.ctrlGainOnSale.getBreakDownItemCode()); // 売却益科目内訳科目
		bean.setBAI_SON_KMK_CODE(dialog.ctrlLossOnSale.getItemCode()); // 売却損科目科目
		bean.setBAI_SON_HKM_CODE(dialog.ctrlLossOnSale.getSubItemCode()); // 売却損科目補助科目
		bean.setBAI_SON_UKM_CODE(dialog.ctrlLossOnSale.getBreakDownItemCode()); // 売却損科目内訳科目
		bean.setJYO_KMK_CODE(dialog.ctrlLossOnRetirement.getItemCode()); // 除却損科目科目
		bean.setJYO_HKM_CODE(dialog.ctrlLossOnRetirement.getSubItemCode()); // 除却損科目補助科目
		bean.setJYO_UKM_CODE(dialog.ctrlLossOnRetirement.getBreakDownItemCode()); // 除却損科目内訳科目
		bean.setSYOU_KMK_CODE(dialog.ctrlAccumulatedDepreciation.getItemCode()); // 累計減価償却科目科目
		bean.setSYOU_HKM_CODE(dialog.ctrlAccumulatedDepreciation.getSubItemCode()); // 累計減価償却科目補助科目
		bean.setSYOU_UKM_CODE(dialog.ctrlAccumulatedDepreciation.getBreakDownItemCode()); // 累計減価償却科目内訳科目
		bean.setGENKA_KMK_CODE(dialog.ctrlDepreciation.getItemCode()); // 減価償却費科目科目
		bean.setGENKA_HKM_CODE(dialog.ctrlDepreciation.getSubItemCode()); // 減価償却費科目補助科目
		bean.setGENKA_UKM_CODE(dialog.ctrlDepreciation.getBreakDownItemCode()); // 減価償却費科目内訳科目
		bean.setGENSON_KMK_CODE(dialog.ctrlImpairment.getItemCode()); // 減損損失科目科目
		bean.setGENSON_HKM_CODE(dialog.ctrlImpairment.getSubItemCode()); // 減損損失科目補助科目
		bean.setGENSON_UKM_CODE(dialog.ctrlImpairment.getBreakDownItemCode()); // 減損損失科目内訳科目
		bean.setGENSON_AIT_KMK_CODE(dialog.ctrlImpairmentOpponent.getItemCode()); // 減損相手科目科目
		bean.setGENSON_AIT_HKM_CODE(dialog.ctrlImpairmentOpponent.getSubItemCode()); // 減損相手科目補助科目
		bean.setGENSON_AIT_UKM_CODE(dialog.ctrlImpairmentOpponent.getBreakDownItemCode()); // 減損相手科目内訳科目
		
		// ユーザＩＤ 
		bean.setUSR_ID(getLoginUserID());
		
		return bean;
	}

	/**
	 * パネルを取得する
	 *  
	 * @return パネル
	 */
	protected MF0020AssetKindMasterPanel getPanel(MF0020AssetKindMasterPanelCtrl ctrl) {
		// A protected factory, so a subclass can supply a different panel; the constructor calls
		// it once.
		return new MF0020AssetKindMasterPanel(ctrl);
	}

	/**
	 * ダイアログを取得する
	 * 
	 * @return ダイアログ
	 */
	protected MF0020AssetKindMasterDialog getDialog(Frame parent,
		boolean modal, MF0020AssetKindMasterPanelCtrl ctrl) {
		// Builds a new dialog each call, bound to this controller, so its buttons and radio
		// handlers call back into this class.
		return new MF0020AssetKindMasterDialog(parent, true, this);
	}
	
}
