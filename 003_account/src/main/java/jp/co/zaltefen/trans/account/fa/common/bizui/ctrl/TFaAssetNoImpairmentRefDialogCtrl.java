/*
 * Runs the impairment asset-number dialog, which works in two modes chosen by radio buttons:
 * single assets, or asset groups. btnSearch_Click builds a new condition from the inputs and
 * current mode and fills the table with the matching assets. btnSettle_Click looks up the selected
 * row's asset or group, then widens the result to every asset in that group with the same trade
 * number as the first hit. It stores that list in selectedFaList and hides the dialog, and the
 * caller reads it through getSelectedFaList. Radio changes rebuild the table, clear the other
 * mode's inputs and disable settle until a new search.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoImpairmentRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * <p>
 * TFaAssetNoImpairmentRefDialog画面用コントローラ
 * </p>
 * 
 */
public class TFaAssetNoImpairmentRefDialogCtrl extends TAppletClientBase {

	/** TARGET SERVLET */
	private static final String TARGET_SERVLET = "FaAssetNoSearchServlet";

	/** ダイアログ */
	private TFaAssetNoImpairmentRefDialog dialog;

	/** 選択したFaリスト */
	private List<Fa> selectedFaList = null;

	/**
	 * コンストラクタ
	 * 
	 * @param dialog
	 */
	public TFaAssetNoImpairmentRefDialogCtrl(TFaAssetNoImpairmentRefDialog dialog) {
		this.dialog = dialog;
		init();
	}

	/**
	 * 初期化
	 */
	public void init() {
		// Starts with no selection, settle disabled and single mode.
		selectedFaList = null;
		dialog.btnSettle.setEnabled(false);
		rdoOne_Click();
	}

	/**
	 * 資産No参照ダイアログ | 検索(一覧)
	 */
	public void btnSearch_Click() {

		try {

			// データリスト初期化
			setDataList(new Vector());

			// 検索
			FaSearchConditon condition = new FaSearchConditon();
			// Each search builds a new condition, so filters from an earlier search never carry
			// over.
			condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
			condition.setImpairmentDate(dialog.impairmentDate.getValue());
			condition.setAssetNoFront(dialog.assetNo.getText()); // 資産番号
			condition.setAssetSubNoFront(dialog.assetSubNo.getText()); // 資産枝番
			// The mode decides whether the name text filters asset names or group names, and
			// whether results are grouped by asset group.
			if (dialog.rdoOne.isSelected()) {
				condition.setGroupByAssetGroup(false);
				condition.setAssetNameLike(dialog.txtNamek.getText());// 個別資産
			} else {
				condition.setGroupByAssetGroup(true);
				condition.setAssetGroupNamesLike(dialog.txtNamek.getText());// グループ
			}
			condition.setAssetGroupFront(dialog.assetGroup.getText());// 資産グループ
			condition.addCurrentTradeKbn(6);
			condition.setDepr(false);
			List<Fa> list = getFa(condition);

			// With no hits the table stays empty and settle is disabled, so settle can't read a
			// row that isn't there.
			if ((list == null) || (list.isEmpty())) {
				super.showMessage(dialog, "W00100", new Object[] { "" });
				dialog.btnSettle.setEnabled(false);
				return;
			}

			// データリストセット
			setDataList(getConvertedToVectorData(list));

			// The first row is made current so settle can act without a click.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);
			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {

			errorHandler(dialog, "E00009", new Object[0]);
		}

	}

	/**
	 * 資産No参照ダイアログ | 確定
	 */
	public void btnSettle_Click() {

		try {
			TableDataModel modelDetails = dialog.ss.getDataSource();

			FaSearchConditon condition = new FaSearchConditon();
			condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
			// Single mode keys on the hidden asset number and sub-number columns; group mode keys
			// on the code column, which holds the group code in that mode.
			if (dialog.rdoOne.isSelected()) {
				condition.setAssetNo((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						TFaAssetNoImpairmentRefDialog.SC.assetNo.ordinal()));
				condition.setAssetSubNo((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						TFaAssetNoImpairmentRefDialog.SC.assetSubNo.ordinal()));
			} else {
				condition.setAssetGroup((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						TFaAssetNoImpairmentRefDialog.SC.code.ordinal()));
			}

			selectedFaList = getFa(condition);

			// The widening runs only when the first lookup found something, and it reads the trade
			// number and group code from the first element.
			if (!(selectedFaList == null) && !(selectedFaList.isEmpty())) {
				// 同一取引番号資産を取得
				String tradeNo = selectedFaList.get(0).getFaAccountBook().getCurrentTrade().getTRADE_NO();
				String assetGroup = selectedFaList.get(0).getBase().getAssetGroup().getASSET_GRP_CODE();

				// The new condition keeps only company, group and trade number; for example,
				// picking one asset in group G with trade T returns every asset in G that has
				// trade T.
				condition = new FaSearchConditon();
				condition.setKaiCode(getLoginUserCompanyCode());
				condition.setAssetGroup(assetGroup);
				condition.setExistsTradeNo(tradeNo);

				selectedFaList = getFa(condition);
			}

			// Hidden only on success; on an exception the dialog stays open, and selectedFaList
			// keeps whatever the last successful lookup stored.
			dialog.setVisible(false);

		} catch (Exception e) {

			errorHandler(dialog, "E00009", new Object[0]);
		}
	}

	/**
	 * 資産No参照ダイアログ | キャンセル
	 */
	public void btnCancel_Click() {

		// Cancel leaves selectedFaList unchanged, so it may still hold a list from an earlier
		// settle.
		dialog.setVisible(false);
	}

	/**
	 * 資産No参照ダイアログ | 検索条件ラジオボタン(単一)
	 */
	public void rdoOne_Click() {

		// 表示変更
		dialog.initSpreadSheet();

		// The group input is hidden and cleared, so a group filter from group mode can't limit a
		// single-asset search.
		dialog.assetGroup.setVisible(false);
		dialog.assetNo.setVisible(true);
		dialog.assetSubNo.setVisible(true);
		dialog.assetGroup.setText("");
		dialog.txtNamek.setText("");
		dialog.btnSettle.setEnabled(false);

		dialog.pack();
	}

	/**
	 * 資産No参照ダイアログ | 検索条件ラジオボタン(グループ)
	 */
	public void rdoGroup_Click() {

		// 表示変更
		dialog.initSpreadSheetGroup();

		// The number inputs are hidden and cleared, so they can't limit a group search.
		dialog.assetGroup.setVisible(true);
		dialog.assetNo.setVisible(false);
		dialog.assetSubNo.setVisible(false);
		dialog.assetNo.setText("");
		dialog.assetSubNo.setText("");
		dialog.txtNamek.setText("");
		dialog.btnSettle.setEnabled(false);

		dialog.pack();
	}

	/**
	 * 検索した資産情報(Faリスト)を画面表示するようにベクターにして格納
	 * 
	 * @param list Faリスト
	 * @return ベクターリスト
	 */
	private Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			Fa bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			// 減損取引日
			rowData.add(TFaAssetNoImpairmentRefDialog.SC.impairmentDate.ordinal(), DateUtil.toYMDString(bean
					.getFaAccountBook().getCurrentTrade().getTRANSACT_DATE()));

			// The mode is read when rows are built; for example, asset 100 with sub-number 2 shows
			// as "100-2" in single mode.
			if (dialog.rdoOne.isSelected()) {
				// 資産番号ー枝番
				rowData.add(TFaAssetNoImpairmentRefDialog.SC.code.ordinal(), bean.getBase().getASSET_NO() + "-"
						+ bean.getBase().getASSET_SUB_NO());
				// 資産名
				rowData.add(TFaAssetNoImpairmentRefDialog.SC.names.ordinal(), bean.getBase().getASSET_NAME());
			} else {
				// 資産グループコード
				rowData.add(TFaAssetNoImpairmentRefDialog.SC.code.ordinal(), bean.getBase().getAssetGroup()
						.getASSET_GRP_CODE());
				// 資産グループ名称(略)
				rowData.add(TFaAssetNoImpairmentRefDialog.SC.names.ordinal(), bean.getBase().getAssetGroup()
						.getASSET_GRP_NAME_S());
			}
			// 資産番号
			rowData.add(TFaAssetNoImpairmentRefDialog.SC.assetNo.ordinal(), bean.getBase().getASSET_NO());
			// 資産枝番
			rowData.add(TFaAssetNoImpairmentRefDialog.SC.assetSubNo.ordinal(), bean.getBase().getASSET_SUB_NO());

			// The ordinals must be added in ascending order from 0, because Vector.add(index,
			// value) rejects an index beyond the current size.
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * データリストセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, so every row needs one entry per constant.
		ds.setNumColumns(TFaAssetNoImpairmentRefDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		dialog.ss.setDataSource(ds);
	}

	/**
	 * 資産情報(Faリスト)取得
	 * 
	 * @param condition 検索条件
	 * @return 資産情報
	 * @throws Exception
	 */
	private List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// 引数を設定します。
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFa");

		// サーブレットと通信して、結果を取得いたします。
		if (!request(TARGET_SERVLET)) { throw new TException(getErrorMessage()); }

		// リターンパラメータを受け取ります。
		return (List<Fa>) super.getResultObject();
	}

	/**
	 * 参照ダイアログで選択された、FaListを渡す。
	 * 
	 * @return 選択FaList
	 */
	public List<Fa> getSelectedFaList() {
		return selectedFaList;
	}
}
