-- getKmkCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT KMK_CODE AS CODE, KMK_NAME_S AS NAMES, KMK_NAME_K AS NAMEK, HKM_KBN AS OTHER1
  FROM KMK_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND KMK_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND KMK_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND KMK_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND KMK_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND KMK_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY KMK_CODE
