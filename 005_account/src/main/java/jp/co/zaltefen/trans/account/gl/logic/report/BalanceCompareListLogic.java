package jp.co.zaltefen.trans.account.gl.logic.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * Lookups for the balance comparison list. Every method takes the company code first and resolves
 * one master record or list for that company. List results are untyped, so callers cast the
 * elements to whatever the implementation returns. The KNR1 to KNR6 lookups share one shape and
 * differ only in which master they read. getDataList takes the selected account codes and is the
 * only method declared to throw TException.
 */
public interface BalanceCompareListLogic {

    /**
     * 科目情報を取得する
     * 
     * @param kaiCode
     * @return List
     */
    List findKmtInfo(String kaiCode);

    /**
     * 会計帳簿を取得する
     * 
     * @param kaiCode
     * @return List
     */
    List findDpkssk(String kaiCode);

    /**
     * 科目名略称を取得する
     * 
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @return
     */
    List findKmtNameS(String kaiCode, String kmkCode);

    /**
     * KJL_MSTを取得する
     * 
     * @param kaiCode 会社コード
     * @param userCode
     * @param kmtCode
     * @param dpkSsk
     * @return KJL_MST
     */
    KJL_MST getKJL_MST(String kaiCode, String userCode, String kmtCode, String dpkSsk);

    /**
     * 部門マスタ取得
     * 
     * @param kaiCode 会社コード
     * @param bmnCode 部門コード
     * @return BMN_MST
     */
    BMN_MST getBMN_MST(String kaiCode, String bmnCode);

    /**
     * @param kaiCode
     * @return CMP_MST
     */

    CMP_MST getCMP_MST(String kaiCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR1_MST
     */
    KNR1_MST getKNR1_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR2_MST
     */
    KNR2_MST getKNR2_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR3_MST
     */
    KNR3_MST getKNR3_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR4_MST
     */
    KNR4_MST getKNR4_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR5_MST
     */
    KNR5_MST getKNR5_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @param knrCode
     * @return KNR6_MST
     */
    KNR6_MST getKNR6_MST(String kaiCode, String knrCode);

    /**
     * @param kaiCode
     * @return TRI_MST
     */

    TRI_MST getTRI_MST(String kaiCode, String triCode);

    /**
     * 社員マスタ取得
     * 
     * @param kaiCode 会社コード
     * @param empCode 社員コード
     * @return EMP_MST
     */
    EMP_MST getEMP_MST(String kaiCode, String empCode);

    /**
     * 伝票入力画面情報取得
     * 
     * @param kaiCode 会社コード
     * @return ENV_MST
     */
    ENV_MST getENV_MST(String kaiCode);

    /** 帳票データ取得 */
    List getDataList(String[] kmkCodes) throws TException;
}
