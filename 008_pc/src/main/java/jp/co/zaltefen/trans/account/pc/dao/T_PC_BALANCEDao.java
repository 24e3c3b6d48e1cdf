package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.T_PC_BALANCE;

/**
 * OR Mapping 定義インターフェース（貸借勘定登録）
 */
public interface T_PC_BALANCEDao {

    /** T_PC_BALANCE Class */
    public static final Class BEAN = T_PC_BALANCE.class;

    /** getPC0010Entity */
    public static final String getPC0010Entity_ARGS = "kaiCode, userID";

    /** getPC0020Entity */
    public static final String getPC0020Entity_ARGS = "kaiCode, userID";

    /** getPC0030Entity */
    public static final String getPC0030Entity_ARGS = "kaiCode, userID";

    /** getPC0090Entity */
    public static final String getPC0090Entity_ARGS = "kaiCode, userID";

    /** getPC0090Entity1 */
    public static final String getPC0090Entity1_ARGS = "kaiCode, userID";

    /** getPC0090Entity2 */
    public static final String getPC0090Entity2_ARGS = "kaiCode, userID";

    /** getPC0060Entity */
    public static final String getPC0060Entity_ARGS = "kaiCode, userID";

    /**
     * 転送標準
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0010Entity(String kaiCode, String userID);

    /**
     * 転送労務費
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0020Entity(String kaiCode, String userID);

    /**
     * 未成条件対応
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0030Entity(String kaiCode, String userID);

    /**
     * 転送連結対応表
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0090Entity(String kaiCode, String userID);

    /**
     * 転送連結対応表１
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0090Entity1(String kaiCode, String userID);

    /**
     * 転送連結対応表２
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0090Entity2(String kaiCode, String userID);

    /**
     * 転送連結対応表
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーＩＤ
     * @return List<Object>
     */
    public List<Object> getPC0060Entity(String kaiCode, String userID);
}
