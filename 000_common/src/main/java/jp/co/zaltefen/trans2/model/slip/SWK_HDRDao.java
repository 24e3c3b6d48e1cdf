package jp.co.zaltefen.trans2.model.slip;



/**
 * SWK_HDRDao
 */
public interface SWK_HDRDao  {
}
