package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentFBData;

/**
 * テーブル[AP_HFR_DAT]の操作用のオブジェクトアクセス定義ファイルです
 */
public interface AP_HFR_DATDao {

	/**
	 * Rows read through this interface map onto ExternalPaymentFBData.
	 */
	Class BEAN = ExternalPaymentFBData.class;

	/** 削除 */
	public static final String delete_SQL = "DELETE FROM AP_HFR_DAT WHERE KAI_CODE = /*kaiCode*/ AND HFR_UTK_NO = /*utkNo*/";

	/**
	 * Lists the names in the same order as delete's parameters. The delete removes every row
	 * matching kaiCode and utkNo, whatever its seq.
	 */
	public static final String delete_ARGS = "kaiCode, utkNo";

	/**
	 * 会社と請求書ナンバーの振込データを削除
	 */
	public int delete(final String kaiCode, final String utkNo);

	/** 海外送金ファイルの項目を更新 (連番がない行は -1) */
	public static final String updateFileData_SQL = "UPDATE AP_HFR_DAT SET HFR_G_SOKIN_SYU = /*sokinSyu*/, HFR_G_TESURYO_KBN = /*tesuryoKbn*/, "
		+ "HFR_G_MOKUTEKI_CODE = /*mokutekiCode*/, HFR_G_MOKUTEKI_NAME = /*mokutekiName*/, HFR_G_LICENCE_NO = /*licenceNo*/, "
		+ "HFR_G_LICENCE_DATE = /*licenceDate*/, HFR_G_SOBA_KBN = /*sobaKbn*/, HFR_G_YOYAKU_NO = /*yoyakuNo*/, "
		+ "HFR_G_UKETORI_NAME = /*uketoriName*/, HFR_G_UKETORI_ADR = /*uketoriAdr*/, HFR_G_KOZA_NO = /*kozaNo*/, "
		+ "HFR_G_BNK_NAME = /*bnkName*/, HFR_G_STN_NAME = /*stnName*/, HFR_G_BNK_ADR = /*bnkAdr*/, HFR_G_IRAI_NAME = /*iraiName*/, "
		+ "HFR_G_MSG = /*msg*/, HFR_G_SIHA_BNK_NAME = /*sihaBnkName*/, HFR_G_SIHA_STN_NAME = /*sihaStnName*/, "
		+ "HFR_G_SIHA_BNK_ADR = /*sihaBnkAdr*/, HFR_G_KEIYU_BNK_NAME = /*keiyuBnkName*/, HFR_G_KEIYU_STN_NAME = /*keiyuStnName*/, "
		+ "HFR_G_KEIYU_BNK_ADR = /*keiyuBnkAdr*/, HFR_G_TRI_NO = /*triNo*/, USR_ID = /*usrId*/, UPD_DATE = /*updDate*/ "
		+ "WHERE KAI_CODE = /*kaiCode*/ AND HFR_UTK_NO = /*utkNo*/ AND HFR_CBK_CODE = /*cbkCode*/ AND HFR_HOH_CODE = /*hohCode*/ "
		+ "AND HFR_G_SEQ = /*seq*/";

	/**
	 * The names follow the order of updateFileData's parameters (triNo first), not the SET order
	 * of the SQL. A new parameter must take the same position here. The WHERE clause fixes one row
	 * by five keys, so a wrong seq updates nothing and returns 0.
	 */
	public static final String updateFileData_ARGS = "triNo, sokinSyu, tesuryoKbn, mokutekiCode, mokutekiName, licenceNo, licenceDate, "
		+ "sobaKbn, yoyakuNo, uketoriName, uketoriAdr, kozaNo, bnkName, stnName, bnkAdr, iraiName, msg, sihaBnkName, sihaStnName, "
		+ "sihaBnkAdr, keiyuBnkName, keiyuStnName, keiyuBnkAdr, kaiCode, utkNo, cbkCode, hohCode, seq, usrId, updDate";

	/**
	 * 海外送金ファイルの1行(処理通番ごと: 顧客参照番号は画面で変わる)を更新
	 */
	public int updateFileData(String triNo, String sokinSyu, String tesuryoKbn, String mokutekiCode, String mokutekiName,
		String licenceNo, String licenceDate, String sobaKbn, String yoyakuNo, String uketoriName, String uketoriAdr,
		String kozaNo, String bnkName, String stnName, String bnkAdr, String iraiName, String msg, String sihaBnkName,
		String sihaStnName, String sihaBnkAdr, String keiyuBnkName, String keiyuStnName, String keiyuBnkAdr,
		String kaiCode, String utkNo, String cbkCode, String hohCode, int seq, String usrId, Date updDate);

	/** ファイルに出力していない(更新されていない)行の件数 */
	public static final String getUnupdateCnt_SQL = "SELECT COUNT(*) FROM AP_HFR_DAT WHERE KAI_CODE = /*kaiCode*/ "
		+ "AND HFR_UTK_NO = /*utkNo*/ AND UPD_DATE IS NULL";

	/**
	 * Example: three rows for a kaiCode and utkNo, two updated with a non-null updDate, gives a
	 * count of 1. An update passing a null updDate leaves its row counted.
	 */
	public static final String getUnupdateCnt_ARGS = "kaiCode, utkNo";

	/**
	 * ファイルに出力していない行の件数
	 */
	public int getUnupdateCnt(String kaiCode, String utkNo);
}
