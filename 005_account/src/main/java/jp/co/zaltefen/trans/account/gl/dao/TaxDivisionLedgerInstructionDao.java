package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionLedgerInstruction;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionListCommonSearchDto;

public interface TaxDivisionLedgerInstructionDao {

    Class BEAN = TaxDivisionLedgerInstruction.class;

    /**
     * Bound names in this interface are capitalised, for example KaiCode, and follow parameter
     * order.
     */
    String getSimMon_ARGS = "KaiCode";

    /**
     * 支払日を取得
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionLedgerInstruction
     */
    public TaxDivisionLedgerInstruction getSimMon(String kaiCode);

    String getDpkSsk_ARGS = "KaiCode";

    /**
     * 部門設成を取得
     * 
     * @param kaiCode 会社コード
     * @return List<TaxDivisionLedgerInstruction>
     */
    public List getDpkSsk(String kaiCode);

    /**
     * dpkSsk selects one department set, so the lowest level returned is for that set and user.
     */
    String getKjlLvl_ARGS = "KaiCode, UsrId, DpkSsk";

    /**
     * 最下位の部門設成を取得
     * 
     * @param kaiCode 会社コード
     * @param usrId ユーザーコード
     * @param dpkSsk 部門設成
     * @return TaxDivisionLedgerInstruction
     */
    public TaxDivisionLedgerInstruction getKjlLvl(String kaiCode,
            String usrId,
            String dpkSsk);

    String getDepNameS_ARGS = "KaiCode, DepCode";

    /**
     * 部門名称を取得
     * 
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return TaxDivisionLedgerInstruction
     */
    public TaxDivisionLedgerInstruction getDepNameS(String kaiCode,
            String depCode);

    String getKsdKbn_ARGS = "KaiCode";

    /**
     * 出力対称伝票を作成
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionLedgerInstruction
     */
    public TaxDivisionLedgerInstruction getKsdKbn(String kaiCode);

    String getUkmKbn_ARGS = "KaiCode";

    /**
     * 内訳タイプ
     * 
     * @param kaiCode 会社コード
     * @return TaxDivisionLedgerInstruction
     */
    public TaxDivisionLedgerInstruction getUkmKbn(String kaiCode);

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
     * The placeholders bind company, then user. The parameter named userName holds the user code,
     * and all of that user's rows in T_GL0180 are removed.
     */
    String deleteGl0180_SQL = "DELETE T_GL0180 WHERE KAI_CODE = ? AND USR_ID = ?";

    /**
     * 条件指定を削除
     * 
     * @param kaiCode 会社コード
     * @param userName ユーザーコード
     */
    public void deleteGl0180(String kaiCode, String userName);

    /**
     * The inserted conditions come from one TaxDivisionListCommonSearchDto.
     * TaxDivisionTotalTableInstructionDao inserts from the same type.
     */
    String insertTaxDivisionLedgerInstructionData_ARGS = "dto";

    /**
     * 条件指定を挿入
     * 
     * @param dto TaxDivisionListCommonSearchDto
     */
    public void insertTaxDivisionLedgerInstructionData(
            TaxDivisionListCommonSearchDto dto);
}
