package jp.co.zaltefen.trans2.model.slip;



/**
 * SlipManager
 */
public interface SlipManager  {
}
