/*
 * Lets the user create or edit an address-book entry, filling name, phone and address by typing,
 * by picking a system contact, or by choosing a point on a map screen. Text watchers mirror the
 * three fields into mName, mPhone and mAddress, while map results write location fields straight
 * into mAddressBookInfo. On confirm the fields are validated. The entry is then either returned to
 * the caller without a request, when the save switch is shown but off, or sent through
 * AddressBookViewModel.updateAddressBook, whose result observed in observeData closes the page.
 * Both result launchers are created as property initializers, so they exist before the activity
 * starts.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.permission.PermissionInterceptor
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.ActivityAddAddressBinding
import com.blankj.utilcode.util.RegexUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 地址新增/编辑页面
 */
class AddAddressActivity : BaseActivity<ActivityAddAddressBinding>() {

    private lateinit var mViewModel: AddressBookViewModel
    var isShowSaveAddress = false
    /**
     * Entry edited in place and returned to the caller; it starts empty for a new address and is
     * replaced by the incoming extra when editing, so a non-empty id later marks an edit.
     */
    var mAddressBookInfo = AddressBookInfo()  //填入的地址信息

    /**
     * Mirrors of the three input fields, kept current by the text watchers; the confirm checks
     * read these rather than the views.
     */
    private var mName = ""
    private var mPhone = ""
    private var mAddress = ""

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast makes a missing or differently typed extra leave the page in add mode with
        // an empty entry.
        val addressBookInfo: AddressBookInfo? =
            intent.getSerializableExtra("key_address_book_info") as? AddressBookInfo
        // When true, the caller expects the entry back in the result, and the save switch decides
        // whether a request is sent at all.
        isShowSaveAddress = intent.getBooleanExtra("key_is_show_save_address", false)
        mViewModel = getViewModel(AddressBookViewModel::class.java)
        if (isShowSaveAddress) {
            binding.switchSaveAddress.setVisible()
            binding.textView4.setVisible()
        }
        // Watchers are attached before updateView fills the fields, so setText there also passes
        // through them.
        setViewListeners()
        observeData()
        addressBookInfo?.let {
            mAddressBookInfo = it
            updateView(mAddressBookInfo)
        }

    }

    /**
     * Null values become empty strings in the mirrors, so the confirm checks treat them as
     * missing.
     */
    private fun updateView(addressBookInfo: AddressBookInfo) {
        binding.etName.setText(addressBookInfo.name)
        mName = addressBookInfo.name.orEmpty()
        binding.etPhone.setText(addressBookInfo.mobile)
        mPhone = addressBookInfo.mobile.orEmpty()
        binding.etAddress.setText(addressBookInfo.address)
        mAddress = addressBookInfo.address.orEmpty()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mName = s.toString()
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPhone = s.toString()
            }
        })
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAddress = s.toString()
            }
        })
        // The interceptor shows the explanation text while both permissions are requested; once
        // granted, the system contact picker opens and its result is handled by mContactLauncher.
        binding.tvContact.setOnClickListener {
            // 获取系统通讯录的权限
            XXPermissions.with(this)
                .permission(
                    Permission.READ_CONTACTS,
                    Permission.READ_PHONE_STATE
                )
                .interceptor(PermissionInterceptor("您正在从通讯录中获取手机号添加到地址簿"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // 创建一个隐式 Intent，启动传递数据的 Activity
                        val intent = Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        )
                        mContactLauncher.launch(intent)
                    }
                })
        }
        binding.ivLocation.setOnClickListener {
            val intent = Intent(this, MapActivity::class.java)
            mMapLauncher.launch(intent)
        }
        // Tapping the address field opens the map just like the location icon, so the address
        // normally comes from the map.
        binding.etAddress.setOnClickListener {
            // 打开地图页面,让用户选择地址
            binding.ivLocation.performClick()
        }
        // Checks run in order name, phone, address, then phone format, and the first failure shows
        // a toast and stops; with an empty name and an invalid phone, only the name prompt
        // appears.
        binding.btnConfirm.setOnClickListener {
            if (mName.isEmpty()) {
                showShortToast("请输入姓名")
                return@setOnClickListener
            }
            if (mPhone.isEmpty()) {
                showShortToast("请输入电话")
                return@setOnClickListener
            }
            if (mAddress.isEmpty()) {
                showShortToast("请输入地址")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(mPhone)) {
                showShortToast("请输入合法手机号")
                return@setOnClickListener
            }
            // Only name and mobile are copied here; address, area, city, coordinates and zoning
            // code were already written by the map result.
            with(mAddressBookInfo) {
                name = mName
                mobile = mPhone
            }
            // When the switch is hidden, the request is always sent.
            if (isShowSaveAddress) {
                // 保存地址信息时,如果没有选择保存到地址本,直接返回,不必发送请求
                if (!binding.switchSaveAddress.isChecked) {
                    setResult(RESULT_OK, intent.putExtra("key_address_book_info", mAddressBookInfo))
                    finish()
                    return@setOnClickListener
                }
            }
            // The outcome arrives through updateAddressResult and is handled in observeData.
            mViewModel.updateAddressBook(mAddressBookInfo)
        }
    }

    private fun observeData() {
        mViewModel.updateAddressResult.observe(this) { result ->
            result.handleNullableResult { 
                if (isShowSaveAddress) {
                    // 带有是否存入地址簿的开关按钮,返回一个 addressBookInfo
                    setResult(RESULT_OK, intent.putExtra("key_address_book_info", mAddressBookInfo))
                } else {
                    // 只带有保存按钮,点击保存后直接发送请求
                    val hint = if (!mAddressBookInfo.id.isNullOrEmpty()) "编辑成功" else "新增成功"
                    showShortToast(hint)
                    setResult(RESULT_OK)
                }
                finish()
            }
        }
    }
    /**
     * Registered during construction, as the Activity Result API requires before the activity is
     * started.
     */
    val mContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 表示从联系人的列表中选择用户返回给我们数据
            if (result.resultCode == RESULT_OK) {
                (result.data?.data)?.let {
                    // The returned data URI points at the picked contact and is queried for its
                    // name and phone.
                    getPhoneContacts(it)
                }
            }
        }

    /**
     * 得到手机通讯录联系人信息*
     **/
    private fun getPhoneContacts(uri: Uri) {
        val contentResolver: ContentResolver = contentResolver
        // 联系人内容的 URI
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        // A null or empty cursor fills nothing and is only closed.
        if (cursor != null && cursor.moveToFirst()) {
            // 得到联系人名字
            val disPlayNameIndex =cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            val contactName: String? = cursor.getString(disPlayNameIndex)
            // setText runs the name watcher, so mName follows the contact name.
            binding.etName.setText(contactName)

            // 得到联系人 ID
            val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val hasPhoneIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

            // 是否有电话号码
            val nums = cursor.getInt(hasPhoneIndex)
            // Only contacts flagged as having a number trigger a second query on the phone table,
            // filtered by CONTACT_ID.
            if (nums > 0) {
                val contactId = cursor.getInt(idIndex)
                val phones = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null
                )
                if (phones != null) {
                    // Each non-empty number overwrites the phone field, so the last one in cursor
                    // order remains; spaces are removed, so "138 0000 0000" becomes "13800000000".
                    while (phones.moveToNext()) {
                        val phoneDataIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val phone: String? = phones.getString(phoneDataIndex)
                        if (!phone.isNullOrEmpty()) {
                            // 得到 phone 的手机号
                            binding.etPhone.setText(phone.replace(" ", ""))
                        }
                    }
                    phones.close()
                }
            }
            cursor.close()
        } else {
            cursor?.close()
        }
    }

    /**
     * Receives the place chosen on MapActivity and copies it into both the address field and
     * mAddressBookInfo.
     */
    private val mMapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //第一步：获得回调的数据
            if (result.resultCode == RESULT_OK) {
                //第二步：获取传递过来的值
                val mapAddressInfo = result.data?.getSerializableExtra("key_address_info") as MapAddressInfo

                //第四步：更新数据
                with(mAddressBookInfo) {
                    // Setting the view text also updates mAddress through the watcher, keeping the
                    // confirm check in step with the map choice.
                    binding.etAddress.setText(mapAddressInfo.address)
                    address = mapAddressInfo.address
                    area = mapAddressInfo.area
                    city = mapAddressInfo.city
                    // Missing coordinates are stored as 0.0.
                    lat = mapAddressInfo.latitude ?: 0.0
                    lon = mapAddressInfo.longitude ?: 0.0
                    province = mapAddressInfo.province
                    // The zoning code keeps only the first six characters of towncode, so a
                    // nine-character town code yields its six-character prefix, and a null
                    // towncode leaves zoningCode null.
                    zoningCode = mapAddressInfo.towncode?.substring(0,6)
                }
            }
        }

}
