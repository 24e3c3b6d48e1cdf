package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;

/**
 * FAコントロールマスターコントロール
 */
public interface FaControllInfoManager {
	
		
	/* 
	 * 会社コードを指定し、会社データを参照します。
	 * @param kaiCode
	 * @return 会社情報
	 */
	FaControll getFaControllInfo(String kaiCode);
		
	/**
	 * @return データ
	 */
	List<FaControll> getFaControllInfo();
	
	/**
     * @param kaiCode  会社コード
     */
    public void deleteFaControllInfo(String kaiCode);
    
    /**
     * 会社情報を登録します。<br>
     * 既にデータが存在する場合は更新そうでない場合にはデータの追加を行います。 
     * 
     * @param bean コントロール情報
     * @throws Exception
     */
	public void entryFaControllInfo(FaControll bean) throws Exception;
	
}
