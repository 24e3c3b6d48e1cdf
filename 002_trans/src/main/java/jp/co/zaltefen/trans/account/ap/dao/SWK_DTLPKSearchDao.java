package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

public interface SWK_DTLPKSearchDao {

	Class BEAN = SWK_DTL.class;

	/**
	 * Names follow the key columns; the four values together identify one journal detail line.
	 */
	String getSWKDTLByPK_ARGS = "KAI_CODE,SWK_DEN_DATE,SWK_DEN_NO,SWK_GYO_NO";

	/**
	 * 仕訳明細テーブル、クライテリアに従い、レコード取得
	 * @param kaiCode 会社コード
	 * @param slipDate 伝票日付
	 * @param slipNo 伝票番号
	 * @param gyoNo 伝票明細No
	 * @return List<SWK_DTL>
	 */
	List<Object> getSWKDTLByPK(String kaiCode, Date slipDate, String slipNo, String gyoNo);

}
