-- getKnr1Code03List: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT KNR_CODE_1 AS CODE, KNR_NAME_S_1 AS NAMES, KNR_NAME_K_1 AS NAMEK
  FROM KNR1_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND KNR_CODE_1 LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND KNR_CODE_1 >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND KNR_CODE_1 <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND KNR_NAME_S_1 LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND KNR_NAME_K_1 LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY KNR_CODE_1
