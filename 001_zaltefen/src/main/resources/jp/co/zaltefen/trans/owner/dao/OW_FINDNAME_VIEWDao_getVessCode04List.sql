-- getVessCode04List: the vessels with a shipbuilding contract whose code, name and kana match (LIKE patterns) within the range
SELECT VESSEL_CODE AS CODE, VESSEL_NAMES AS NAMES, VESSEL_NAMEK AS NAMEK
  FROM OW_VESSEL_MST
WHERE EXISTS (SELECT 1 FROM OW_SHIPBUILD_HDR H WHERE H.KAI_CODE = OW_VESSEL_MST.KAI_CODE
               AND H.VESSEL_CODE = OW_VESSEL_MST.VESSEL_CODE)
/*BEGIN*/
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND VESSEL_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND VESSEL_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND VESSEL_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND VESSEL_NAMES LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND VESSEL_NAMEK LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY VESSEL_CODE
