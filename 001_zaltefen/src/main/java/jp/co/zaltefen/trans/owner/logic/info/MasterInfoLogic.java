package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ƒ}ƒXƒ^î•ñ‚ÌƒCƒ“ƒ^[ƒtƒFƒCƒX
 *
 */
public interface MasterInfoLogic {

    /**
     * ˆê——‚ğæ“¾
	 * @param cnd æ“¾‚Ég—p‚·‚éŒŸõğŒ
     */
    public List find(MasterSearchDto cnd);

    /**
     * “o˜^‚·‚é
     */
	public void insert() throws TException;
	
    /**
     * íœ‚·‚é
     */
	public void delete();
	
    /**
     * XV‚·‚é
     */
	public void update() throws TException;
}
