package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.IF_SWK_DAT;
import jp.co.zaltefen.trans.agency.hb.logic.journal.IF_SWK_DATDto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 取引仕訳情報作成DAO
 */
public interface IF_SWK_DATDao {
	
	/**
	 * Rows read and inserted by this DAO are mapped onto IF_SWK_DAT.
	 */
	public static final Class BEAN = IF_SWK_DAT.class;
	
	public static final String getIF_SWK_DATByBalance_ARGS = "kaiCode,denNo,dcKbn";
	/**
	 * 残高確認ステータス(SWKDATSTS)が0か2のの仕訳伝票の情報を取得する(KAICODE,DENNO,DCKBNがIN条件。)
	 * @param 会社コード
	 * @param 伝票番号
	 * @param 貸借区分
	 * @return 取引仕訳情報作成
	 */
	public List getIF_SWK_DATByBalance(String kaiCode, String denNo, String dcKbn);

	public static final String getIF_SWK_DATByKaicodeDennoGyono_ARGS = "kaiCode,denNo,gyoNo";
	/**
	 * 会社コード、伝票番号、行Noで取引仕訳情報を取得する
	 * @param 会社コード
	 * @param 伝票番号
	 * @param 行No
	 * @return 取引仕訳情報作成
	 */
	public List getIF_SWK_DATByKaicodeDennoGyono(String kaiCode, String denNo, String gyoNo);

	/**
	 * Only the HB_DEAL_HDR copy takes kbn. The detail and adjustment copies share the five-name
	 * list without it.
	 */
	public static final String getFromHbDealHdrIntoIfSwkDat_ARGS = "kaiCode,denNo,usrcode,rowNum,dbDate,kbn";
	/**
	 * HB_DEAL_HDRからIF_SWK_DATに追加する
	 * @param 会社コード
	 * @param 伝票番号
	 * @param ユーザーコード
	 * @param 行No
	 * @param システム日付(SSS_DATEでとれる日付)
	 * @param 移行フラグ
	 * @return 取引仕訳情報作成
	 */
	public List getFromHbDealHdrIntoIfSwkDat(String kaiCode, String denNo, String usrcode,
							int rowNum, Date dbDate, String kbn);

	public static final String getFromHbDealDtlIntoIfSwkDat_ARGS = "kaiCode,denNo,usrcode,rowNum,dbDate";
	/**
	 * HB_DEAL_DTLからIF_SWK_DATに追加する
	 * @param 会社コード
	 * @param 伝票番号
	 * @param ユーザーコード
	 * @param 行No
	 * @param システム日付(SSS_DATEでとれる日付)
	 * @return 取引仕訳情報作成
	 */
	public List getFromHbDealDtlIntoIfSwkDat(String kaiCode, String denNo, String usrcode, int rowNum, Date dbDate);

	/**
	 * Of the two HB_ADJ_HDR copies, this one is for a nonzero exchange adjustment amount and the
	 * next is for zero, so the caller must pick one by that amount.
	 */
	public static final String getFromHbAdjHdrIntoIfSwkDatNotzero_ARGS = "kaiCode,denNo,usrcode,rowNum,dbDate";
	/**
	 * 為替調整金額が０以外の時のHB_ADJ_HDRからIF_SWK_DATに追加する(為替調整処理と同時使用)
	 * @param 会社コード
	 * @param 伝票番号
	 * @param ユーザーコード
	 * @param 行No
	 * @param システム日付(SSS_DATEでとれる日付)
	 * @return 取引仕訳情報作成
	 */
	public List getFromHbAdjHdrIntoIfSwkDatNotzero(String kaiCode, String denNo, String usrcode, int rowNum, Date dbDate);

	public static final String getFromHbAdjHdrIntoIfSwkDat_ARGS = "kaiCode,denNo,usrcode,rowNum,dbDate";
	/**
	 * 為替調整金額が０の時のHB_ADJ_HDRからIF_SWK_DATに追加する(為替調整処理と同時使用)
	 * @param 会社コード
	 * @param 伝票番号
	 * @param ユーザーコード
	 * @param 行No
	 * @param システム日付(SSS_DATEでとれる日付)
	 * @return 取引仕訳情報作成
	 */
	public List getFromHbAdjHdrIntoIfSwkDat(String kaiCode, String denNo, String usrcode, int rowNum, Date dbDate);

	public int insert(IF_SWK_DAT bean);
	
	
	/**
	 * Built once when the interface is initialised, so a schema name changed in ServerConfig
	 * afterwards is not seen. Nothing is inserted between the schema name and the package name, so
	 * any separator must be part of the configured value.
	 */
	public static final String doTransactionJournalMaking_PROCEDURE_CALL
											= Util.avoidNull(ServerConfig.getSchemaName()) + "PKG_HB0100_PRO_CS_CONTROL";

	/**
	 * 取引仕訳作成
	 * 
	 * @param param 処理内容が入ったDXO
	 */
	public void doTransactionJournalMaking(IF_SWK_DATDto param);
}
