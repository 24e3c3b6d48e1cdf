-- getAssetKindEntity: the code's name (and the values its callers read as other1..)
SELECT ASSET_KIND AS CODE, ASSET_KIND_NAMES AS NAMES, ASSET_KIND_NAMEK AS NAMEK, BEGIN_COST AS OTHER1
  FROM OW_ASSETKIND_MST
 WHERE ASSET_KIND = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
