/*
 * Lets the user pick a password length from 1 to 6 and generate a random password, shown item by
 * item in a horizontal list. dataList backs the adapter. setNumber resets it to blank slots and
 * tells RandomTool the length, and the OK button replaces the slots with RandomTool's output.
 */
package cn.torretia.newmymvpkotlin.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.adapter.PassWordAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityPassWordBinding
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.RandomTool
import cn.torretia.newmymvpkotlin.tool.showToast

/**

 * 介绍:
 * 密码生成
 */
class PassWordActivity : BaseActivity<ActivityPassWordBinding>() {
    /**
     * This starts at the upper bound, so the add button only works after a reduce.
     */
    private var passwordLength = 6
    private val dataList = mutableListOf<String>()
    private val randomTool = RandomTool()

    override fun initData() {
        // This runs before the adapter is attached, so the first time its notify call is skipped
        // by the ?. operator.
        setNumber()
        val rvPassWordList: RecyclerView = binding.rvPassWordList
        rvPassWordList.adapter = PassWordAdapter(dataList)
        rvPassWordList.layoutManager = LinearLayoutManager(
            rvPassWordList.context,
            RecyclerView.HORIZONTAL, false
        )
        rvPassWordList.addItemDecoration(MyItemDecoration(0, 0, 0, 0))

        binding.ivAdd.setOnClickListener {
            if (passwordLength >= 6) {
                showToast("位数不能再多啦")
            } else {
                passwordLength++
                setNumber()
            }
        }

        binding.ivReduce.setOnClickListener {
            if (passwordLength <= 1) {
                showToast("位数不能再少啦")
            } else {
                passwordLength--
                setNumber()
            }
        }
        binding.tvOk.setOnClickListener {
            dataList.clear()
            dataList.addAll(randomTool.getRandomString())
            binding.rvPassWordList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Example: reducing from 6 to 5 leaves five empty strings, sets numberLength to 5 and shows
     * "5".
     */
    private fun setNumber() {
        dataList.clear()
        repeat(passwordLength){
            dataList.add("")
        }
        randomTool.numberLength = dataList.size
        binding.tvNumber.text = passwordLength.toString()
        binding.rvPassWordList.adapter?.notifyDataSetChanged()
    }
}
