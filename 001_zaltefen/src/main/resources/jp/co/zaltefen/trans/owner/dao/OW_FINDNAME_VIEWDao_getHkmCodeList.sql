-- getHkmCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT HKM_CODE AS CODE, HKM_NAME_S AS NAMES, HKM_NAME_K AS NAMEK, UKM_KBN AS OTHER1
  FROM HKM_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF optParam1 != null && optParam1 != ""*/   AND KMK_CODE = /*optParam1*/'1'
/*END*/
/*IF code != null && code != ""*/   AND HKM_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND HKM_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND HKM_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND HKM_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND HKM_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY HKM_CODE
