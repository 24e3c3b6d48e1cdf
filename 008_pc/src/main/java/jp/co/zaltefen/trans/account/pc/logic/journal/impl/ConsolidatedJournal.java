package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_HDR;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 連結仕訳の情報を扱うインターフェース
 */
public interface ConsolidatedJournal {

    /**
     * AutoEraseLogic relies on this interface as follows: getDetails(int) takes 0 for credit and 1
     * for debit, addDetail and removeDetail receive newly built PC_SWK_DTL objects, and regist is
     * called once after both sides are set.
     */
    void setType(String type);

    /**
     * The type is a plain string; this interface fixes no set of allowed values.
     */
    String getType();

    /**
     * 会社コードを取得する
     * 
     * @return 会社コード
     */
    String getCompanyCode();

    /**
     * 会社コードを設定する
     * 
     * @param companyCode 会社コード
     */
    void setCompanyCode(String companyCode);

    /**
     * 伝票日付を取得する
     * 
     * @return 伝票日付
     */
    Date getSlipDate();

    /**
     * 伝票日付を設定する
     * 
     * @param slipDate 伝票日付
     */
    void setSlipDate(Date slipDate);

    /**
     * 月度を取得する
     * 
     * @return 月度
     */
    int getFiscalMonth();

    /**
     * 年度を取得する
     * 
     * @return 年度
     */
    int getFiscalYear();

    /**
     * 伝票番号を取得する
     * 
     * @return 伝票番号
     */
    String getSlipNumber();

    /**
     * 伝票番号をセットする
     * 
     * @param slipNumber 伝票番号
     */
    void setSlipNumber(String slipNumber);

    /**
     * 概要コードを取得する
     * 
     * @return 概要コード
     */
    String getOutLineCode();

    /**
     * 概要コードを設定する
     * 
     * @param outLineCode 概要コード
     */
    void setOutLineCode(String outLineCode);

    /**
     * 対象仕訳を読み込む
     * 
     * @param compCode 会社コード
     * @param slipDate 伝票日付
     * @param slipNumber 伝票番号
     * @return 読み込み結果
     */
    boolean read(String compCode, Date slipDate, String slipNumber);

    /**
     * 仕訳を新規登録する
     * 
     * @throws TException 登録時例外
     */
    void regist() throws TException;

    /**
     * 取得ヘッダ情報を取得する
     * 
     * @return ヘッダ情報
     */
    PC_SWK_HDR getHeader();

    /**
     * 消込用ワークシートの情報を取得する
     * 
     * @param dcKbn 借方、貸方を指定する
     * @return 消込用ワークシート情報のリスト
     */
    List<PC_SWK_DTL> getDetails(int dcKbn);

    /**
     * 消込用ワークシートの情報を取得する
     * 
     * @return 消込用ワークシート情報のリスト
     */
    List<PC_SWK_DTL> getDetails();

    /**
     * 消込用ワークシートの情報を追加する
     * 
     * @param detail 消込用ワークシート情報
     * @throws TException
     */
    void addDetail(PC_SWK_DTL detail) throws TException;

    /**
     * 消込用ワークシートの情報を削除する
     * 
     * @param detail 消込用ワークシート情報
     */
    void removeDetail(PC_SWK_DTL detail);

    /**
     * 消込用ワークシートの情報をすべて消す
     */
    void removeAllDetails();

}
