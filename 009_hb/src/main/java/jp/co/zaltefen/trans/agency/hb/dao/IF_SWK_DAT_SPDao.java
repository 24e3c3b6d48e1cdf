package jp.co.zaltefen.trans.agency.hb.dao;

import jp.co.zaltefen.trans.agency.hb.logic.journal.IF_SWK_DATSPDto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票入力タックス作成処理SP用DAO
 */
public interface IF_SWK_DAT_SPDao {

	// Since we use Stored Procedure to access database, we don't define this.
	public static final Class BEAN = Object.class;

	
	/**
	 * Built once at interface initialisation. The schema name is joined to SP_IF_CREATE_TAX with
	 * nothing in between.
	 */
	public static final String doIFSWKDAT_PROCEDURE_CALL
												= Util.avoidNull(ServerConfig.getSchemaName()) + "SP_IF_CREATE_TAX";

	/**
	 * 伝票入力タックス作成処理
	 * 
	 * @param param 処理内容が入ったDXO
	 */
	public void doIFSWKDAT(IF_SWK_DATSPDto param);
}
