/*
 * Data-access contract for importing other-system journal data. BEAN names the entity class,
 * getIfSwkDat_ARGS names the bound parameter, and execute_PROCEDURE_CALL holds the stored
 * procedure name prefixed with the configured schema name.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.AnotherSystemDataReceipt;
import jp.co.zaltefen.trans.account.pc.logic.another.impl.AnotherSystemDataReceiptDto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * The procedure name is computed once, when this interface is initialized.
 */
public interface AnotherSystemDataReceiptDao {

    /** BEANクラス */
    public static final Class BEAN = AnotherSystemDataReceipt.class;

    /** バインド:他システムデータ取込/IF_SWK_DATデータ取得 */
    public static final String getIfSwkDat_ARGS = "kaiCode";

    /** ストアドプロシージャ呼出 */
    public static final String execute_PROCEDURE_CALL = Util.avoidNull(ServerConfig.getSchemaName())
                                                        + "PKG_PC0300_PRO_PC0300";

    /**
     * 他システムデータ取込
     * @param kaiCode 会社コード
     * @return IF_SWK_DAT
     */
    public List<Object> getIfSwkDat(String kaiCode);

    /**
     * 正常データ取込処理 ストアドプロシージャを呼び出す
     * @param dto 他システムデータ取込DTO
     */
    public void execute(AnotherSystemDataReceiptDto dto);

}
