/*
 * runBlocking waits for every launched child, so main ends after roughly one second because all
 * delays overlap.
 */
package com.obneren.standardbicycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class Test {

}

/**
 * 启动 10 万个协程，每个协程延迟一秒后打印一个点
 */
fun main() {
    runBlocking {
        // 默认的 Dispatcher 会被继承
        repeat(100_000) {
            launch {
                delay(1_000)
                print(".")
            }
        }
    }
}
