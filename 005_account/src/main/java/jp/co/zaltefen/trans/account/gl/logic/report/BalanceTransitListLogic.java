package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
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
 * The same master lookups as the balance comparison list, here for the balance transition list.
 * getKJL_MST takes the company code first, as the other list interfaces do. getPkg and
 * getDataList both take the selected account codes. Only getPkg
 * declares ParseException and TException, so getDataList can fail only with unchecked exceptions.
 */
public interface BalanceTransitListLogic {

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
     * @param kaiCode
     * @param kmkCode
     * @return List
     */
    List findKmtNameS(String kaiCode, String kmkCode);

    /**
     * KJL_MSTを取得する
     */
    KJL_MST getKJL_MST(String kaiCode, String userCode, String kmtCode, String dpkSsk);

    /**
     * 部門マスタ取得
     * 
     * @param kaiCode
     * @param bmnCode
     * @return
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
     * @param kaiCode
     * @param empCode
     * @return
     */
    EMP_MST getEMP_MST(String kaiCode, String empCode);

    /**
     * 伝票入力画面情報取得
     * 
     * @param kaiCode 会社コード
     * @return
     */
    ENV_MST getENV_MST(String kaiCode);

    /**
     * tryプロック処理
     * 
     * @param kmkCodes
     * @return String
     */
    String getPkg(String[] kmkCodes) throws ParseException, TException;

    /**
     * 
     * @param kmkCodes List
     * @return
     */
    List getDataList(String[] kmkCodes);
}
