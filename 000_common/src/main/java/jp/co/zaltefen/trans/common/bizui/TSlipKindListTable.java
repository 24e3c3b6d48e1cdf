/*
 * Builds a checkable list of one company's slip kinds. The constructor asks the reference servlet
 * for the DEN_SYU_MST rows, keeps the wanted ones in kinds, and gives their short names and codes
 * to the table as rows. Row i of the table is always kinds.get(i), which is how both selection
 * getters map selected rows back to records and codes.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.bizui.ctrl.TMasterFieldCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * 伝票種別の選択リスト. 会社の伝票種別マスタを参照サーブレット(FLAG=DEN_SYU_MST、結果は DEN_SYU_MST の一覧)
 * から読む.
 */
public class TSlipKindListTable extends TCheckListTable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 出している伝票種別 */
	private final List<DEN_SYU_MST> kinds = new ArrayList<DEN_SYU_MST>();

	/**
	 * コンストラクタ(ログイン会社のすべての伝票種別、すべて選んだ状態)
	 */
	public TSlipKindListTable() {
		this(TClientLoginInfo.getInstance().getCompanyCode(), true, null);
	}

	/**
	 * @param companyCode 会社コード
	 * @param selected 初めの選択状態
	 * @param includeCodeList 出す伝票種別のデータ区分(null はすべて、この順に出す)
	 */
	public TSlipKindListTable(String companyCode, boolean selected, List<String> includeCodeList) {
		super(selected);
		List<DEN_SYU_MST> all = new ArrayList<DEN_SYU_MST>();
		TAppletClientBase client = new TAppletClientBase();
		try {
			client.addSendValues("FLAG", "DEN_SYU_MST");
			client.addSendValues("KAI_CODE", companyCode);
			// A server error or an exception is shown to the user and leaves all empty. The table
			// is still built, just with no rows.
			if (client.request(TMasterFieldCtrl.TARGET_SERVLET)) {
				for (Object o : client.getResultList()) {
					// Result entries of any other type are skipped.
					if (o instanceof DEN_SYU_MST) {
						all.add((DEN_SYU_MST) o);
					}
				}
			} else {
				client.errorHandler(this);
			}
		} catch (Exception e) {
			client.errorHandler(this, e);
		}
		if (includeCodeList == null) {
			kinds.addAll(all);
		} else {
			// Order follows includeCodeList, not server order: ["2","1"] puts every kind with
			// DATA_KBN "2" before those with "1". A code that matches several kinds adds all of
			// them, and a code listed twice adds its kinds twice.
			for (String code : includeCodeList) {
				for (DEN_SYU_MST kind : all) {
					if (code.equals(kind.getDATA_KBN())) {
						kinds.add(kind);
					}
				}
			}
		}
		// Names and codes are filled in kinds order, which keeps table rows and kinds
		// index-aligned.
		List<String> names = new ArrayList<String>();
		List<String> codes = new ArrayList<String>();
		for (DEN_SYU_MST kind : kinds) {
			names.add(kind.getDEN_SYU_NAME_S());
			codes.add(kind.getDEN_SYU_CODE());
		}
		setRows(names, codes);
	}

	/**
	 * @return 選んだ伝票種別
	 */
	public List<DEN_SYU_MST> getSelectedDataList() {
		List<DEN_SYU_MST> result = new ArrayList<DEN_SYU_MST>();
		// Each selected row index is used directly as an index into kinds, which holds because
		// setRows was given lists built from kinds in the same order.
		for (Integer row : selectedRows()) {
			result.add(kinds.get(row.intValue()));
		}
		return result;
	}

	/**
	 * @return 選んだ伝票種別コード
	 */
	public String[] getSelectedCodes() {
		// The codes come out in the same order as getSelectedDataList.
		List<DEN_SYU_MST> list = getSelectedDataList();
		String[] codes = new String[list.size()];
		for (int i = 0; i < codes.length; i++) {
			codes[i] = list.get(i).getDEN_SYU_CODE();
		}
		return codes;
	}
}
