package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.T_OW0030;

/**
 * ユーザー権限情報データを制御するDaoインターフェース
 */
public interface T_OW0030Dao {

    /** 対象Beanクラス */
    public Class BEAN = T_OW0030.class;

    /** getList()メソッドのARGS */
    public static String getList_ARGS = "kaiCode, usrCode";

    /** deleteByUserCode()のARGS */
    public static String deleteByUserCode_ARGS = "kaiCode, usrCode";

    /**
     * 会社コード、ユーザーIDで権限情報を取得
     * 
     * @param kaiCode 会社コード
     * @param usrCode ユーザーID
     * @return ユーザー権限情報
     */
    public List<T_OW0030> getList(String kaiCode, String usrCode);

    /**
     * T_OW0030のデータを登録
     * 
     * @param entity ユーザー権限情報
     */
    public void insert(T_OW0030 entity);

    /**
     * T_OW0030のデータを更新
     * 
     * @param entity ユーザー権限情報
     */
    public void update(T_OW0030 entity);

    /**
     * 会社コード、ユーザーIDでユーザー権限情報を削除
     * 
     * @param kaiCode 会社コード
     * @param usrCode ユーザーID
     */
    public void deleteByUserCode(String kaiCode, String usrCode);
}
