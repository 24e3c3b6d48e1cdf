package jp.co.zaltefen.trans.account.gl.logic.report;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 伝票仕訳チェックリスト出力のLogicインターフェースクラス。
 * 
 */
public interface JournalizingCheckListLogic {

    /**
     * 画面Title部情報を取得する
     * 
     * @return 画面Title部情報リスト
     */
    public List<Object> getInitData(String kaiCode);

    /**
     * ユーザーマスタを取得する
     * 
     * @param kaiCode 会社コード
     * @param usrCode 社員コード/ユーザーコード
     * @return ユーザーマスタ
     */
    public USR_MST findUsrMst(String kaiCode, String usrCode);

    /**
     * 会社マスタ情報を取得する
     * 
     * @param kaiCode 会社コード
     * @return 会社マスタ情報
     */
    public CMP_MST findCmpMst(String kaiCode);

    /**
     * 部門名称を取得する
     * 
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return 部門名称
     */
    public String findDepNameS(String kaiCode, String depCode);

    /**
     * 社員名略称を取得する
     * 
     * @param kaiCode 会社コード
     * @param empCode 社員コード
     * @return 社員名略称
     */
    public String findEmpNameS(String kaiCode, String empCode);

    /**
     * 会社名略称を取得する
     * 
     * @param kaiCode 会社コード
     * @return 会社名略称
     */
    public String findKaiNameS(String kaiCode);

    /**
     * 仕訳伝票データが存在しするので、該当データを取得する
     * 
     * @param kaiCode 会社コード
     * @return 該当データ
     * @throws TException
     */
    public List<Object> getOutPutData(String kaiCode,
                                      String[] strSwkDenSyus,
                                      String[] strSwkUpdKbns,
                                      Date dtSwkIraiDateBegin,
                                      Date dtSwkIraiDateEnd,
                                      Date dtSwkDenDateBegin,
                                      Date dtSwkDenDateEnd,
                                      String strSwkIraiDepCode,
                                      String strSwkIraiEmpCode) throws TException;

    /**
     * 仕訳伝票データが存在しするので、該当データを取得する(科目選択可)
     * 
     * @param kaiCode 会社コード
     * @return 該当データ
     * @throws TException
     */
    public List<Object> getOutPutDataP(String kaiCode,
                                       String[] strSwkDenSyus,
                                       Date dtSwkIraiDateBegin,
                                       Date dtSwkIraiDateEnd,
                                       Date dtSwkDenDateBegin,
                                       Date dtSwkDenDateEnd,
                                       String strSwkIraiDepCode,
                                       String strSwkIraiEmpCode) throws TException;

    /**
     * 仕訳伝票データが存在しするので、該当データを取得する(部門選択可)
     * 
     * @param kaiCode 会社コード
     * @return 該当データ
     * @throws TException
     */
    public List<Object> getOutPutDataD(String kaiCode,
                                       String[] strSwkDenSyus,
                                       Date dtSwkIraiDateBegin,
                                       Date dtSwkIraiDateEnd,
                                       Date dtSwkDenDateBegin,
                                       Date dtSwkDenDateEnd,
                                       String strSwkIraiDepCode,
                                       String strSwkIraiEmpCode) throws TException;

}
