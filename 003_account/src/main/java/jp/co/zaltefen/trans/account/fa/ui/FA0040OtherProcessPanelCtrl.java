/*
 * Drives a fixed-asset panel: the user searches by acquisition-date and asset-number ranges,
 * browses the results in a table, and edits the selected asset in a dialog. A search builds a
 * condition from the panel, sends it to the servlet as event "getFa", and installs the returned
 * list as the table's data source. Edit fetches the selected row's asset again by number and
 * sub-number, keeps it in the fa field and fills the dialog. Execute validates the dialog, writes
 * its values into that same asset, sends it as "modifyFa", then hides the dialog and repeats the
 * search. Execute and Return use the dialog and asset set by Edit, so Edit must run first.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産その他処理Panelコントローラ
 */
public class FA0040OtherProcessPanelCtrl extends FACtrl {

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "FA0040OtherProcessServlet";

	/**
	 * Created in the constructor; every handler reads its fields, so it must exist before any
	 * event arrives.
	 */
	private FA0040OtherProcessPanel panel;

	/**
	 * Created again on each Edit click and null until the first one; Execute, Return and the kind
	 * check all use the latest instance.
	 */
	private FA0040OtherProcessDialog dialog;

	/** 選択された資産 */
	private Fa fa = null;

	/**
	 * コンストラクター
	 */
	public FA0040OtherProcessPanelCtrl() {
		// If building or initialising the panel throws, Edit is disabled and a generic error is
		// shown instead of propagating.
		try {

			// GUI パネルインスタンス
			panel = new FA0040OtherProcessPanel(this);

			// パネル初期設定
			initializeMainPanel();

		} catch (Exception e) {
			setMainButtonEnabled(false);
			this.errorHandler(panel, "E00009");
		}
	}

	/**
	 * 画面初期化
	 */
	public void initializeMainPanel() {
		try {

			// Edit stays disabled until a search fills the table, because getSelectedFa reads the
			// table's current row.
			setMainButtonEnabled(false);

			// Both acquisition dates start empty; isInputRightWhenSearch compares them only when
			// both are set.
			panel.dtBeginAcqDate.setValue(null);
			panel.dtEndAcqDate.setValue(null);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 検索ボタン押下
	 */
	public void btnSearch_Click() {

		try {
			// An invalid range returns before anything changes, so the previous list and button
			// state stay as they were.
			if (!isInputRightWhenSearch())
				return;

			// Disabling Edit and clearing the table first means an empty result or an exception
			// leaves no stale rows that could be edited.
			setMainButtonEnabled(false);

			// 以前の表示内容を削除
			setDataList(new Vector<Vector>());

			// 検索条件
			FaSearchConditon condition = getSearchCondition();

			// A failed request throws out of getFa and ends in the catch below.
			List<Fa> list = getFa(condition);

			// 検索結果が0件
			if (list == null || list.size() == 0) {
				// With no hits the table stays empty and Edit stays disabled.
				super.showMessage(panel, "W00100");
				return;
			}

			// Selecting the first row gives getSelectedFa a current row as soon as Edit is
			// enabled.
			setDataList(getConvertedToVectorData(list));

			// 1行目を選択
			panel.ssAsset.setRowSelection(0, 0);
			panel.ssAsset.setCurrentCell(0, 0);

			// Enabled only on this success path; any exception above leaves Edit disabled.
			setMainButtonEnabled(true);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 編集ボタン押下
	 */
	public void btnEdit_Click() {
		try {

			// 選択された資産をDBから探す
			this.fa = getSelectedFa();
			// Null when the search for the selected row's numbers finds nothing, for example when
			// the asset has been removed since the list was loaded.
			if (this.fa == null) {
				this.showMessage(panel, "選択された資産は削除されました。");
				return;
			}

			// 編集画面を作成
			dialog = new FA0040OtherProcessDialog(panel.getParentFrame(), true,
					this);

			// ダイアログ初期化
			initializeEditPanel(this.fa);
			// A null reference component centres the dialog on the screen.
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * ダイアログ初期化
	 * 
	 * @param bean
	 */
	private void initializeEditPanel(Fa bean) {
		// Asset number and kind are set read-only; getParamater does not copy them back, so they
		// only show which asset is being edited.
		dialog.setTitle("編集画面");

		// 資産番号
		dialog.assetNoField.setEditable(false);
		dialog.assetNoField.setAssetNo(bean.getBase().getASSET_NO());
		dialog.assetNoField.setAssetSubNo(bean.getBase().getASSET_SUB_NO());

		// 種別コード
		dialog.ctrlAssetKind.setEditable(false);
		// The kind code comes from the account book's current trade, not from the base detail like
		// the other fields.
		dialog.ctrlAssetKind.setValue(bean.getFaAccountBook()
				.getCurrentTrade().getASSETKIND_CODE());

		// 資産名称
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());

		// 項目（項目名は資産種別により動的変動）
		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());

		// 構造
		dialog.consDetField.setCons(bean.getBase().getCons());
		dialog.consDetField.setDet(bean.getBase().getDet());

		// 総括資産
		dialog.ctrlAssetGrp.setValue(bean.getBase().getAssetGroup());

		// 管理区分
		dialog.ctrlManagement1.setValue(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setValue(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setValue(bean.getBase().getKnr3());

		// ステータス
		dialog.statusField.setVisible(faConfig.isUseSimulation());
		// The status field is visible only when simulation is enabled, but its value is always set
		// here and always read back by getParamater.
		dialog.statusField.setSelected(bean.getBase().getSTATUS_KBN());

	}

	/**
	 * 検索が成立するかどうかをチェックする
	 * 
	 * @return true 成立
	 */
	protected boolean isInputRightWhenSearch() {

		// 取得日の大小チェック
		if (panel.dtBeginAcqDate.getValue() != null
				&& panel.dtEndAcqDate.getValue() != null
				&& !Util.isSmallerThenByYMD(panel.dtBeginAcqDate.getValue(),
						panel.dtEndAcqDate.getValue())) {
			// 取得日大小チェックエラー
			showMessage(panel, "W00035", "取得日");
			// Focus goes to the start date, since the range check failed.
			panel.dtBeginAcqDate.requestTextFocus();
			return false;
		}

		// 資産番号/支線番号の大小チェック
		if (!panel.assetNoRangeField.isBeginValueSmallerThanEndValue()) {
			// 資産番号大小チェック
			showMessage(panel, "W00036", "資産番号");
			panel.assetNoRangeField.getBeginField().assetNoField
					.requestTextFocus();
			return false;
		}

		// Both ranges are in order, or the dates are not both set.
		return true;
	}

	/**
	 * 実行ボタン押下
	 */
	public void btnExecute_Click() {
		try {

			// Validation stops at the first missing field and focuses it; nothing is sent.
			if (!isInputRightWhenExecute())
				return;

			// 処理実行確認ダイアログを表示する
			if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
				return;
			}

			// サーブレットへのパラメタを設定する
			super.addSendObject(getParamater());
			// getParamater writes the dialog values directly into the cached asset before the
			// request, so that object holds the edited values whether or not the request succeeds.
			super.addSendValues("EVENT", "modifyFa");

			// On failure the server's error message becomes a TException, and the catch hides the
			// dialog.
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// 成功メッセージを表示する
			showMessage(dialog.getParentFrame(), "I00013");

			// The dialog closes first, then the search runs again so the table shows the updated
			// data, with the first row selected.
			btnReturn_Click();
			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, "E00009");
			dialog.setVisible(false);
		}
	}

	/**
	 * 戻るボタン押下
	 */
	public void btnReturn_Click() {
		// Hides the dialog only; the instance and the cached asset stay until the next Edit click.
		dialog.setVisible(false);
	}

	/**
	 * 資産種別のチェック
	 */
	public void ctrlAssetKind_Verify() {
		// Relabels the four item fields from the selected kind's master; with no kind the labels
		// go back to "項目1" to "項目4".
		try {

			FaAssetKindMst assetKind = dialog.ctrlAssetKind.getAssetKindMst();

			// 資産種別なし
			if (assetKind == null) {
				dialog.ctrlItem1.getLabel().setText("項目1");
				dialog.ctrlItem2.getLabel().setText("項目2");
				dialog.ctrlItem3.getLabel().setText("項目3");
				dialog.ctrlItem4.getLabel().setText("項目4");
				return;
			}

			// 資産種別ラベル
			dialog.ctrlItem1.getLabel().setText(assetKind.getITEM1_NAME());
			dialog.ctrlItem2.getLabel().setText(assetKind.getITEM2_NAME());
			dialog.ctrlItem3.getLabel().setText(assetKind.getITEM3_NAME());
			dialog.ctrlItem4.getLabel().setText(assetKind.getITEM4_NAME());

		} catch (Exception e) {
			errorHandler(panel, "E00009");
			dialog.setVisible(false);
		}
	}

	/**
	 * メインボタンの有効／無効のセット
	 * 
	 * @param bln
	 */
	private void setMainButtonEnabled(boolean bln) {
		// Edit is the only button switched here.
		panel.btnEdit.setEnabled(bln);
	}

	/**
	 * 実行ボタン押下時にチェックが正常がどうかをチェックする
	 * 
	 * @return true 正常
	 */
	private boolean isInputRightWhenExecute() {

		// Null when no kind is chosen; item checks 1 to 4 are then skipped entirely.
		FaAssetKindMst assetKind = dialog.ctrlAssetKind.getAssetKindMst();

		// 資産名称の必須チェック
		if (Util.isNullOrEmpty(dialog.ctrlAssetName.getValue())) {
			showMessage(panel, "資産名称を入力してください。");
			dialog.ctrlAssetName.requestTextFocus();
			return false;
		}

		// 項目（項目名は資産種別により動的変動）

		if (assetKind != null && assetKind.isItem1Use()
				&& Util.isNullOrEmpty(dialog.ctrlItem1.getValue())) {
			// The message uses the kind's own item name, so the prompt matches the label shown by
			// ctrlAssetKind_Verify.
			showMessage(dialog, assetKind.getITEM1_NAME() + "を入力してください。");
			dialog.ctrlItem1.requestTextFocus();
			return false;
		}

		if (assetKind != null && assetKind.isItem2Use()
				&& Util.isNullOrEmpty(dialog.ctrlItem2.getValue())) {
			showMessage(dialog, assetKind.getITEM2_NAME() + "を入力してください。");
			dialog.ctrlItem2.requestTextFocus();
			return false;
		}

		if (assetKind != null && assetKind.isItem3Use()
				&& Util.isNullOrEmpty(dialog.ctrlItem3.getValue())) {
			showMessage(dialog, assetKind.getITEM3_NAME() + "を入力してください。");
			dialog.ctrlItem3.requestTextFocus();
			return false;
		}

		if (assetKind != null && assetKind.isItem4Use()
				&& Util.isNullOrEmpty(dialog.ctrlItem4.getValue())) {
			showMessage(dialog, assetKind.getITEM4_NAME() + "を入力してください。");
			dialog.ctrlItem4.requestTextFocus();
			return false;
		}

		// 構造
		if (faControll.isConsUse()
				&& Util.isNullOrEmpty(dialog.consDetField.getConsField()
						.getValue())) {
			// Structure and detail are required only when the control settings enable them; the
			// kind plays no part.
			showMessage(dialog, "構造用途を入力してください。");
			dialog.consDetField.getConsField().requestTextFocus();
			return false;
		}

		// 細目
		if (faControll.isDetUse()
				&& Util.isNullOrEmpty(dialog.consDetField.getDetField()
						.getValue())) {
			showMessage(dialog, "細目を入力してください。");
			dialog.consDetField.getDetField().requestTextFocus();
			return false;
		}

		// 総括資産
		if (faControll.isAssetGroupUse()
				&& Util.isNullOrEmpty(dialog.ctrlAssetGrp.getValue())) {
			showMessage(dialog, "資産グループを入力してください。");
			dialog.ctrlAssetGrp.requestTextFocus();
			return false;
		}

		// 管理区分
		if (faControll.isKnrKbn1Use()
				&& Util.isNullOrEmpty(dialog.ctrlManagement1.getValue())) {
			// Management classes 1 to 3 each have their own enable flag and configured display
			// name.
			showMessage(dialog, faControll.getKNR_NAME_1() + "を入力してください。");
			dialog.ctrlManagement1.requestTextFocus();
			return false;
		}

		if (faControll.isKnrKbn2Use()
				&& Util.isNullOrEmpty(dialog.ctrlManagement2.getValue())) {
			showMessage(dialog, faControll.getKNR_NAME_2() + "を入力してください。");
			dialog.ctrlManagement2.requestTextFocus();
			return false;
		}

		if (faControll.isKnrKbn3Use()
				&& Util.isNullOrEmpty(dialog.ctrlManagement3.getValue())) {
			showMessage(dialog, faControll.getKNR_NAME_3() + "を入力してください。");
			dialog.ctrlManagement3.requestTextFocus();
			return false;
		}

		// Every check passed in order: name, items 1 to 4, structure, detail, asset group,
		// management 1 to 3.
		return true;
	}

	/**
	 * 画面の入力内容で更新用の資産を作成する
	 * 
	 * @return Bean
	 */
	protected Fa getParamater() {
		
		// No copy is made; the cached asset's base detail is changed in place and that same asset
		// is returned.
		FaBaseDtl base = fa.getBase();
		
		// 資産名称
		base.setASSET_NAME(dialog.ctrlAssetName.getValue());

		// 項目
		base.setITEM_1(dialog.ctrlItem1.getValue());
		base.setITEM_2(dialog.ctrlItem2.getValue());
		base.setITEM_3(dialog.ctrlItem3.getValue());
		base.setITEM_4(dialog.ctrlItem4.getValue());
		
		// 構造
		base.setCons(dialog.consDetField.getCons());

		// 細目
		base.setDet(dialog.consDetField.getDet());

		// 総括資産
		base.setAssetGroup(dialog.ctrlAssetGrp.getAssetGroup());

		// 管理区分
		base.setKnr1(dialog.ctrlManagement1.getKnr1());
		base.setKnr2(dialog.ctrlManagement2.getKnr2());
		base.setKnr3(dialog.ctrlManagement3.getKnr3());
		
		// ステータス
		base.setSTATUS_KBN(dialog.statusField.getSelectedStatus());

		// Fields not set above, including asset number and kind, keep the values loaded when Edit
		// ran.
		return this.fa;
	}

	/**
	 * 画面取得
	 * 
	 * @return panel
	 */
	public TPanelBusiness getPanel() {
		return this.panel;
	}

	/**
	 * 資産セットを取得する
	 * 
	 * @param condition
	 * @return 資産リスト
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// The condition and the event name go to the servlet in one request; the event selects the
		// search.
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFa");

		// The failure is turned into a TException carrying the server's message, so callers handle
		// it in their catch blocks.
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		// The servlet's result is assumed to be a list of Fa; any other type fails with a
		// ClassCastException only when its elements are read.
		@SuppressWarnings("unchecked")
		List<Fa> list = (List<Fa>) super.getResultObject();

		return list;
	}

	/**
	 * 選択行の資産Beanを取得
	 * 
	 * @return Bean
	 * @throws Exception
	 */
	protected Fa getSelectedFa() throws Exception {

		// データモデル
		TableDataModel modelDetails = panel.ssAsset.getDataSource();
		// 資産番号
		String assetNo = (String) modelDetails.getTableDataItem(
				panel.ssAsset.getCurrentRow(),
				FA0040OtherProcessPanel.SC.assetNo.ordinal());

		// 支線番号
		String assetSubNo = (String) modelDetails.getTableDataItem(
				panel.ssAsset.getCurrentRow(),
				FA0040OtherProcessPanel.SC.assetSubNo.ordinal());

		// 再検索
		FaSearchConditon condition = new FaSearchConditon();
		// The search uses only company, asset number and sub-number, taken from the hidden columns
		// of the current row; the first match is used.
		condition.setKaiCode(getLoginUserCompanyCode());		
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		List<Fa> list = getFa(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * 検索条件を作成
	 * 
	 * @return 検索条件
	 */
	protected FaSearchConditon getSearchCondition() {
		
		// Empty range fields on the panel go into the condition as they are.
		FaSearchConditon condition = new FaSearchConditon();
		
		// 会社コード
		condition.setKaiCode(this.getLoginUserCompanyCode());
		
		// 取得日FROM
		condition.setAcqDateFrom(panel.dtBeginAcqDate.getValue());
		// 取得日TO
		condition.setAcqDateTo(panel.dtEndAcqDate.getValue());
		// 資産番号FROM　
		condition.setAssetNoFrom(panel.assetNoRangeField.getBeginAssetNoValue());
		// 資産番号TO
		condition.setAssetNoTo(panel.assetNoRangeField.getEndAssetNoValue());
		// 支線番号FROM
		condition.setAssetSubNoFrom(panel.assetNoRangeField.getBeginAssetSubNoValue());
		// 支線番号TO
		condition.setAssetSubNoTo(panel.assetNoRangeField.getEndAssetSubNoValue());
		// 償却フラグ
		condition.setDepr(false);

		return condition;
	}

	/**
	 * Beanのリストからベクタのリストへ変換する
	 * @param list 
	 * @return セルリスト
	 */
	private Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		// Each row is built with add(index, value) using SC ordinals; this works only while the
		// ordinals follow this order (assetUtitNo 0, assetName 1, and so on), because an index
		// above the vector's size throws and a lower one shifts earlier cells.
		Vector<Vector> cells = new Vector<Vector>();

		// データの数ループ行を作る
		for (int row = 0; row < list.size(); row++) {
			// This local variable shadows the field holding the asset being edited; that field is
			// not touched here.
			Fa fa = list.get(row);

			Vector<Object> rowData = new Vector<Object>();

			// 資産番号-支線番号順で表示
			rowData.add(FA0040OtherProcessPanel.SC.assetUtitNo.ordinal(), fa.getBase().getASSET_NO()
					+ "-" + fa.getBase().getASSET_SUB_NO());
			// 資産名称
			rowData.add(FA0040OtherProcessPanel.SC.assetName.ordinal(), fa.getBase().getASSET_NAME());

			// 取得日
			rowData.add(FA0040OtherProcessPanel.SC.acqDate.ordinal(), DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));

			// 取得価額
			rowData.add(FA0040OtherProcessPanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(
							fa
									.getFaAccountBook().getCurrentCost(),
							TClientLoginInfo.getCompanyInfo()
									.getBaseCurrencyDigit()));

			// 資産種別(コード)
			rowData.add(FA0040OtherProcessPanel.SC.assetKindCode.ordinal(), fa.getFaAccountBook()
					.getCurrentTrade().getASSETKIND_CODE());

			// 資産種別名
			rowData.add(FA0040OtherProcessPanel.SC.assetKindNames.ordinal(), fa.getFaAccountBook()
					.getCurrentTrade().getASSETKIND_NAME_S());

			// 以下、検索に必要だが表示に不要なカラム

			// 資産番号
			rowData.add(FA0040OtherProcessPanel.SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			// 支線番号
			rowData.add(FA0040OtherProcessPanel.SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			// Rows are appended in list order, so table row n is list element n.
			cells.add(row, rowData);
		}

		return cells;
	}
	/**
	 * データを設置する
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {

		// The column count covers every SC value, including the hidden assetNo and assetSubNo
		// columns that getSelectedFa reads back.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(FA0040OtherProcessPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssAsset.setDataSource(ds);

	}
}
