/*
 * Fetches increase/decrease reason master rows for a company and a code range and returns them as
 * Excel bytes. getReport gets the search logic from the singleton Seasar container and queries it
 * with a condition map. It rejects an empty result and only then writes rows into the layout
 * created by the constructor.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.info.IncreaseDecreaseReasonMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 増減事由マスタ Excel印刷クラス
 */
public class IncreaseDecreaseReasonMasterExcelLogic {

	/** ｴｸｾﾙ共通 レイアウト */
	private IncreaseDecreaseReasonMasterExcel layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 *            言語コード
	 */
	public IncreaseDecreaseReasonMasterExcelLogic(String lang) {
		layout = new IncreaseDecreaseReasonMasterExcel(lang);
	}

	/**
	 * ExcelList
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param beginCode
	 *            増減事由コード（開始）
	 * @param endCode
	 *            増減事由コード（終了）
	 * @return ExcelList
	 * @throws TException
	 * @throws IOException
	 */
	public byte[] getReport(String kaiCode, String beginCode, String endCode) throws IOException, TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component is fetched on every call from the singleton container, which must already
		// be initialised.
		IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
				.getComponent(IncreaseDecreaseReasonMasterLogic.class);
		// main処理
		Map<String, String> condMap = new HashMap<String, String>();
		// Conditions are passed under these fixed keys; beginCode and endCode bound the reason
		// code range.
		condMap.put("kaiCode", kaiCode);
		condMap.put("beginReasonCode", beginCode);
		condMap.put("endReasonCode", endCode);
		List list = logic.find(condMap);

		// Null and empty results are treated alike: both raise TException with message ID W00100
		// before anything is written to the sheet.
		if (list == null || list.size() == 0) {
			throw new TException("W00100"); // 条件に該当するデータなし
		}

		layout.createReport(list);

		return layout.getBinary();
	}
}
