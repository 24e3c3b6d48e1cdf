package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.account.gl.entity.TBalanceWorkDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.BalanceSearchDto;

public interface TBalanceWorkDao {

    Class BEAN = TBalanceWorkDto.class;

    /**
     * Every method here binds only the dto. This delete clears rows matching the dto's common key
     * fields.
     */
    String deleteBalanceWorkData_ARGS = "dto";

    /**
     * TBalanceWorkのキーの共通情報と一致したデータを削除する
     * 
     * @param dto BalanceSearchDto
     */
    public void deleteBalanceWorkData(BalanceSearchDto dto);

    /**
     * This is the profit-and-loss counterpart of insertBsZanData, and both take the same dto.
     */
    String insertPlZanData_ARGS = "dto";

    /**
     * 損益計算書_前受・前払・未払・未収衍生分を算出。
     * 
     * @param dto BalanceSearchDto
     */
    public void insertPlZanData(BalanceSearchDto dto);

    String insertBsZanData_ARGS = "dto";

    /**
     * 貸借対照表_前受・前払・未払・未収衍生分を算出。
     * 
     * @param dto BalanceSearchDto
     */
    public void insertBsZanData(BalanceSearchDto dto);

    String insertBsPlSwkData_ARGS = "dto";

    /**
     * 損益計算書・貸借対照表_仕訳データの算出。
     * 
     * @param dto BalanceSearchDto
     */
    public void insertBsPlSwkData(BalanceSearchDto dto);

    String insertZenKuriSwkData_ARGS = "dto";

    /**
     * 損益計算書・貸借対照表_前期繰越データの算出。
     * 
     * @param dto BalanceSearchDto
     */
    public void insertZenKuriSwkData(BalanceSearchDto dto);

    /**
     * Both cash-flow variants read the same dto. The Ksn variant is the year-calculation form.
     */
    String insertHasUpdZanData_ARGS = "dto";

    /**
     * 資金繰表_指定日付以前の承認済み、又は仮登録状態の伝票を対象外とする場合の
     * 
     * @param dto BalanceSearchDto
     */
    public void insertHasUpdZanData(BalanceSearchDto dto);

    String insertHasUpdZanDataKsn_ARGS = "dto";

    /**
     * 資金繰表(年度算出] _指定日付以前の未承認を対象外とする場合の入金予定 出金予定
     * 
     * @param dto BalanceSearchDto
     */
    public void insertHasUpdZanDataKsn(BalanceSearchDto dto);

    String insertHasEntryApproveZanData_ARGS = "dto";

    /**
     * 資金繰表-1.未承認を含む、2.伝票入力で承認済みのみ、3.９７伝票以外のデータ
     * 
     * @param dto BalanceSearchDto
     */
    public void insertHasEntryApproveZanData(BalanceSearchDto dto);

    /**
     * This is the only method in this interface that returns a value: an int count from the
     * summarising insert.
     */
    String insertHasSumData_ARGS = "dto";

    /**
     * Summarilize Haspec data as a kind of Kamoku,Hokamoku,Ukemoku
     * 
     * @param dto BalanceSearchDto
     * @return Count
     */
    public int insertHasSumData(BalanceSearchDto dto);
}
