SELECT * FROM FA_BASE_DTL
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF assetNo != null && assetNo != ''*/AND ASSET_NO = /*assetNo*/'1'/*END*/
/*IF assetSubNo != null && assetSubNo != ''*/AND ASSET_SUB_NO = /*assetSubNo*/'1'/*END*/
/*IF assetNoFront != null && assetNoFront != ''*/AND ASSET_NO LIKE /*assetNoFront*/'1%'/*END*/
/*IF assetSubNoFront != null && assetSubNoFront != ''*/AND ASSET_SUB_NO LIKE /*assetSubNoFront*/'1%'/*END*/
/*IF assetNoFrom != null && assetNoFrom != ''*/AND ASSET_NO >= /*assetNoFrom*/'1'/*END*/
/*IF assetNoTo != null && assetNoTo != ''*/AND ASSET_NO <= /*assetNoTo*/'9'/*END*/
/*IF assetNameLike != null && assetNameLike != ''*/AND ASSET_NAME LIKE /*assetNameLike*/'%a%'/*END*/
/*IF assetGroup != null && assetGroup != ''*/AND ASSET_GRP_CODE = /*assetGroup*/'a'/*END*/
/*IF !asset*/AND ASSET_KBN <> 1/*END*/
/*IF !assetSub*/AND ASSET_KBN <> 2/*END*/
ORDER BY ASSET_NO, ASSET_SUB_NO
