SELECT m.* FROM FA_ASSET_GRP_MST m
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.ASSET_GRP_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.ASSET_GRP_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.ASSET_GRP_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.ASSET_GRP_NAME_S LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.ASSET_GRP_NAME_K LIKE /*namekLike*/'%a%'/*END*/
/*END*/
ORDER BY m.ASSET_GRP_CODE
