package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * AutoJornalAccount
 */
public class AutoJornalAccount implements Serializable {
}
