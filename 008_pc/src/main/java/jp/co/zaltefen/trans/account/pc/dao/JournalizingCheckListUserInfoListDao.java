package jp.co.zaltefen.trans.account.pc.dao;

import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckListUserInfoList;

/**
 * 仕訳チェック表DAOです
 */
public interface JournalizingCheckListUserInfoListDao {

    /** BEANクラス */
    public static final Class BEAN = JournalizingCheckListUserInfoList.class;
    
    /** バインド:基本情報取得 */
    public static final String getUserInfo_ARGS = "KaiCode, UsrCode"; 
    
    
    /**
     * 基本情報取得
     * @param kaiCode 会社コード
     * @return JournalizingCheckListUserInfoList
     */
    public JournalizingCheckListUserInfoList getUserInfo(String kaiCode, String usrCode);
    
}
