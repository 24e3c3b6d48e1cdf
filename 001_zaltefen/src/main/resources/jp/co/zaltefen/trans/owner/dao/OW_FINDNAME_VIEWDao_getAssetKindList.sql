-- getAssetKindList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT ASSET_KIND AS CODE, ASSET_KIND_NAMES AS NAMES, ASSET_KIND_NAMEK AS NAMEK, BEGIN_COST AS OTHER1
  FROM OW_ASSETKIND_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND ASSET_KIND LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND ASSET_KIND >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND ASSET_KIND <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND ASSET_KIND_NAMES LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND ASSET_KIND_NAMEK LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY ASSET_KIND
