package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionTotalTableInstruction;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionListCommonSearchDto;

public interface TaxDivisionTotalTableInstructionDao {

    Class BEAN = TaxDivisionTotalTableInstruction.class;

    /**
     * Bound names here are capitalised, for example KaiCode, and follow parameter order.
     */
    String getSimMon_ARGS = "KaiCode";

    /**
     * 支払日を取得。
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionTotalTableInstruction
     */
    public TaxDivisionTotalTableInstruction getSimMon(String kaiCode);

    String getDpkSsk_ARGS = "KaiCode";

    /**
     * 部門設成を取得。
     * 
     * @param kaiCode 会社コード
     * @return List<TaxDivisionTotalTableInstruction>
     */
    public List getDpkSsk(String kaiCode);

    /**
     * dpkSsk limits the lowest-level lookup to one department set for the given user.
     */
    String getKjlLvl_ARGS = "KaiCode, UsrId, DpkSsk";

    /**
     * 最下位の部門設成を取得。
     * 
     * @param kaiCode 会社コード
     * @param usrId ユーザーコード
     * @param dpkSsk 部門設成
     * @return TaxDivisionTotalTableInstruction
     */
    public TaxDivisionTotalTableInstruction getKjlLvl(String kaiCode,
            String usrId,
            String dpkSsk);

    String getDepNameS_ARGS = "KaiCode, DepCode";

    /**
     * 部門名称を取得。
     * 
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return TaxDivisionTotalTableInstruction
     */
    public TaxDivisionTotalTableInstruction getDepNameS(String kaiCode,
            String depCode);

    String getKsdKbn_ARGS = "KaiCode";

    /**
     * 出力対称伝票を作成
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionTotalTableInstruction
     */
    public TaxDivisionTotalTableInstruction getKsdKbn(String kaiCode);

    String getUkmKbn_ARGS = "KaiCode";

    /**
     * 内訳タイプ
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionTotalTableInstruction
     */
    public TaxDivisionTotalTableInstruction getUkmKbn(String kaiCode);

    /**
     * The result is a raw List, so callers cast each element.
     */
    String getData_ARGS = "KaiCode, UsrId";

    /**
     * 条件指定を取得
     * 
     * @param kaiCode 会社コード
     * @param usrId ユーザーコード
     * @return dataList
     */
    public List getData(String kaiCode, String usrId);

    /**
     * The placeholders bind company, then user id. Every row of that user in T_GL0190 is removed.
     */
    String deleteGl0190_SQL = "DELETE T_GL0190 WHERE KAI_CODE = ? AND USR_ID = ?";

    /**
     * 条件指定を削除
     * 
     * @param kaiCode 会社コード
     * @param userId ユーザーコード
     */
    public void deleteGl0190(String kaiCode, String userId);

    /**
     * Conditions are inserted from one TaxDivisionListCommonSearchDto, the same type that
     * TaxDivisionLedgerInstructionDao uses.
     */
    String insertTaxDivisionTotalTableInstructionData_ARGS = "dto";

    /**
     * 条件指定を挿入
     * 
     * @param dto TaxDivisionListCommonSearchDto
     */
    public void insertTaxDivisionTotalTableInstructionData(TaxDivisionListCommonSearchDto dto);
}
