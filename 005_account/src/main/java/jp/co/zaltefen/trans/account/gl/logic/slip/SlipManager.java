/*
 * Creates GL, AP and AR slips stamped with the company, user and program ID held here, and
 * registers slips after a required-item check. Set these three fields before any createSlip call,
 * because each create passes their current values to the slip constructor. It then seeds the
 * header's slip-type code from SlipType.getDefaultCode. Registration either issues a slip number
 * first (insertWithSlipNo) or leaves the number as it is (insert), and both paths end in checkNull
 * followed by regist.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Slipを扱う際のFactory
 */
public class SlipManager {

    /** 会社コード */
    private String companyCode;

    /** ユーザーコード */
    private String userCode;

    /** プログラムID*/
    private String programID;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return userCode
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * @param userCode
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * 更新プログラムIDの取得
     *
     * @return 更新プログラムID
     */
    public String getProgramID() {
        return programID;
    }

    /**
     * 更新プログラムIDの設定
     *
     * @param programID 更新プログラムID
     */
    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * SlipGLのインスタンスを生成する
     *
     * @param type 類型
     * @return インスタンス
     */
    public SlipGL createSlipGL(SlipType type) {
        // setDEN_SYU only stores the code. Unlike SlipHeader.setIfDenSyu, it does not read the
        // slip-type master, so UPD_KBN is not re-derived here or in createSlipAP or createSlipAR.
        SlipGL slip = new SlipGL(companyCode, userCode, programID);
        // 伝票種別区分
        slip.getHeader().setDEN_SYU(type.getDefaultCode());

        return slip;
    }

    /**
     * SlipAPのインスタンスを生成する
     *
     * @param type 類型
     * @return インスタンス
     */
    public SlipAP createSlipAP(SlipType type) {
        SlipAP slip = new SlipAP(companyCode, userCode, programID);
        // 伝票種別区分
        slip.getHeader().setDEN_SYU(type.getDefaultCode());
        return slip;
    }

    /**
     * SlipARのインスタンスを生成する
     *
     * @param type 類型
     * @return インスタンス
     */
    public SlipAR createSlipAR(SlipType type) {
        SlipAR slip = new SlipAR(companyCode, userCode, programID);
        // 伝票種別区分
        slip.getHeader().setDEN_SYU(type.getDefaultCode());
        return slip;
    }

    /**
     * 取引を登録する.<br>
     * 伝票番号はここで発行する
     *
     * @param slip
     * @throws TException
     */
    public void insertWithSlipNo(Slip slip) throws TException {

        // The numbering inputs come from the slip's own header, not from this manager's
        // companyCode and userCode, so a slip keeps the company and user it was built with.
        SlipHeader header = slip.getHeader();
        String compCode_ = header.getKAI_CODE();
        String userCode_ = header.getUSR_ID();
        String depCode = header.getDEP_CODE();
        String denDate = DateUtil.toYMDString(header.getDEN_DATE());
        String sysKbn = header.getSYS_KBN();

        // 伝票番号の発行
        String denNo = BizUtil.getSlipNo(compCode_, userCode_, depCode, sysKbn, denDate, 1);
        // The number is stored on the slip before insert, so it is in place when checkNull and
        // regist run.
        slip.setSlipNo(denNo);

        // 伝票情報の登録
        insert(slip);
    }

    /**
     * 伝票の登録
     *
     * @param slip
     * @throws TException
     */
    public void insert(Slip slip) throws TException {
        // 伝票の必須項目のチェック（ここでは簡易チェックを使う）
        checkNull(slip);

        // 登録
        slip.regist();
    }

    /**
     * 必須項目チェック
     *
     * @param slip
     * @throws TException
     */
    protected void checkNull(Slip slip) throws TException {

        // ヘッダの項目チェック
        if (slip.getHeader().isReuiredItemNULL()) {
            // 「伝票ヘッダ情報が不正です」
            throw new TException("W01029", new Object[] { "C01943" });
        }

        // Details are checked only after the header passes. The first failing row throws and later
        // rows are not inspected. An empty detail list leaves only the header check.
        for (SlipDetail detail : slip.getDetailRows()) {
            // 明細の項目チェック
            if (detail.isRequiredItemNULL()) {
                // This uses the same message ID as the header failure; only the argument differs.
                throw new TException("W01029", new Object[] { "C00516" });
            }
        }
    }
}
