-- getUkmCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT UKM_CODE AS CODE, UKM_NAME_S AS NAMES, UKM_NAME_K AS NAMEK
  FROM UKM_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF optParam1 != null && optParam1 != ""*/   AND KMK_CODE = /*optParam1*/'1'
/*END*/
/*IF optParam2 != null && optParam2 != ""*/   AND HKM_CODE = /*optParam2*/'1'
/*END*/
/*IF code != null && code != ""*/   AND UKM_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND UKM_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND UKM_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND UKM_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND UKM_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY UKM_CODE
